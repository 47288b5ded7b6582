/*
 * Lets the row class that implements it serve the holder interfaces it extends under its own
 * method names. Four overrides forward by position: bind(separator) goes to bindDateSeparator,
 * bindCaption to bindPhone, bindStatus to updateStatusIcon and setCorners to applyMargins. A row
 * therefore overrides only the local methods, and the adapters' calls reach them unchanged.
 */
package holders

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.chat.message.Corner
import app.holders.InfoViewHolder
import app.holders.MessageBubbleHolder
import app.holders.SeparatorViewHolder
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.User
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/**
 * The contact card, sticker and photo row's own names for its slots (MessageViewHolder2). The
 * adapters reach the same slots through MessageBubbleHolder, SeparatorViewHolder and InfoViewHolder.
 */
interface MessageViewBinder : MessageBubbleHolder, SeparatorViewHolder, InfoViewHolder {
    val context: Context

    fun bindDateSeparator(separator: DateTimeSeparator?)
    fun onAvatarLoaded(index: Int, avatar: Bitmap?)
    fun onRecycled()
    fun onBindEnd()
    fun onAttached()
    fun onDetached()
    fun isSelected(): Boolean
    fun isOutgoing(): Boolean
    fun getReactionTextView(): DisabledEmojiEditText
    fun applyBackgroundTint(bubbleColor: ColorOption?)
    fun hasTail(): Boolean
    fun onBubbleChanged(bubbleColor: ColorOption?)
    fun onColorChanged(color: ColorOption?)
    fun onMessageChanged(old: Message, new: Message, sender: User?)
    fun bindPhone(phone: String?)
    fun applyTextColor(textColor: ColorOption?)
    fun onReactionAdded(message: Message, oldUser: User?, user: User?)
    fun updateStatusIcon(
        message: Message,
        isLastMessage: Boolean,
        isGroupChat: Boolean,
        statusColor: Bitmap?,
        isCharging: Boolean,
        colorList: List<ColorOption>,
    )
    fun getView(): View
    fun applyMargins(prevCorners: List<Corner>)

    override fun bind(separator: DateTimeSeparator?) = bindDateSeparator(separator)

    /**
     * The caption text becomes the phone text the row shows, and a null caption is passed through
     * as null.
     */
    override fun bindCaption(caption: String?) = bindPhone(caption)

    /**
     * Arguments pass by position, so selectionMode arrives as isGroupChat and registered as
     * isCharging. Reordering updateStatusIcon's parameters changes what each flag means to the
     * row.
     */
    override fun bindStatus(
        message: Message,
        isLast: Boolean,
        selectionMode: Boolean,
        bitmap: Bitmap?,
        registered: Boolean,
        colors: List<ColorOption>,
    ) = updateStatusIcon(message, isLast, selectionMode, bitmap, registered, colors)

    override fun setCorners(corners: List<Corner>) = applyMargins(corners)
}
