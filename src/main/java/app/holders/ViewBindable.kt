/*
 * Joins the bubble-row and separator contracts for the voice row. Three overrides route the
 * adapters' generic calls to this row's own methods: the separator goes to bindDateSeparator,
 * corners to updateMargins and status to bindStatusIcon. Every other member is abstract.
 */
package app.holders

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.chat.message.Corner
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.User
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/**
 * The voice row's own names for its slots (AudioMessageViewHolder). The adapters reach the same
 * slots through MessageBubbleHolder and SeparatorViewHolder.
 */
interface ViewBindable : MessageBubbleHolder, SeparatorViewHolder {
    val contentView: View

    fun isSwipeEnabled(): Boolean
    fun isOutgoing(): Boolean
    fun onUnbind()
    fun onReset()
    fun onDisplayed()
    fun isReactionEnabled(): Boolean
    fun onSenderUpdated(message: Message, oldSender: User?, newSender: User?)
    fun onMessageUpdated(old: Message, new: Message, sender: User?)
    fun getContext(): Context
    fun onPressCleared()
    fun bindDateSeparator(separator: DateTimeSeparator?)
    fun getAppearanceEditText(): DisabledEmojiEditText
    fun getBubbleView(): View
    fun bindStatusIcon(
        message: Message,
        tail: Boolean,
        hideStatus: Boolean,
        senderAvatar: Bitmap?,
        isLast: Boolean,
        colorList: List<ColorOption>,
    )
    fun updateMargins(corners: List<Corner>)

    override fun bind(separator: DateTimeSeparator?) = bindDateSeparator(separator)

    /**
     * Arguments pass by position, not by name. isLast fills tail, selectionMode fills hideStatus,
     * bitmap fills senderAvatar, registered fills isLast and colors fills colorList. Reordering
     * either parameter list changes which value the row receives.
     */
    override fun bindStatus(
        message: Message,
        isLast: Boolean,
        selectionMode: Boolean,
        bitmap: Bitmap?,
        registered: Boolean,
        colors: List<ColorOption>,
    ) = bindStatusIcon(message, isLast, selectionMode, bitmap, registered, colors)

    /**
     * Replaces the empty inherited setCorners, so the corner list reaches updateMargins unchanged.
     */
    override fun setCorners(corners: List<Corner>) = updateMargins(corners)
}
