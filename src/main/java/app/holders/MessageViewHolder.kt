/*
 * Joins the bubble-row contract with the separator contract. Only bind and setCorners have bodies
 * here: they route the adapters' generic calls to the contact row's own bindSeparator and
 * updateMargins. Every other member is abstract and is left to the implementing row.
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

/**
 * The sent contact row's own names for its slots (ContactMessageViewHolder). The adapters reach
 * the same slots through MessageBubbleHolder and SeparatorViewHolder.
 */
interface MessageViewHolder : MessageBubbleHolder, SeparatorViewHolder {
    val view: View
    val context: Context
    val selectable: Boolean
    val isReplyEnabled: Boolean

    fun onAttached()
    fun onRecycled()
    fun isSwipeEnabled(): Boolean
    fun bindSeparator(separator: DateTimeSeparator?)
    fun onLongPressed()
    fun updateMargins(previousEntries: List<Corner>)
    fun onAvatarLoaded(index: Int, bitmap: Bitmap?)
    fun clearSelection()
    fun applyTextColor(textColor: ColorOption?)
    fun applyTint(tint: ColorOption?)
    fun onQuoteChanged(quote: Message, user: User, otherUser: User?)
    fun onMessageChanged(message: Message, oldMessage: Message, user: User)
    fun onTimestampChanged(user: User)
    fun onColorChanged(color: ColorOption?)
    fun onStyleChanged(style: ColorOption?)

    /**
     * MessageBubbleHolder.setSeparator reaches this method through its SeparatorViewHolder check,
     * so both adapter paths end in bindSeparator.
     */
    override fun bind(separator: DateTimeSeparator?) = bindSeparator(separator)

    /**
     * The inherited setCorners is empty, so without this override the corner list would be
     * dropped. Here it is passed to updateMargins unchanged.
     */
    override fun setCorners(corners: List<Corner>) = updateMargins(corners)
}
