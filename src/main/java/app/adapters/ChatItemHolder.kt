/*
 * Bridges the three holder interfaces onto one set of names. Each inherited method is overridden
 * to forward to a method declared here, so an implementing row defines only these, while the
 * adapters keep calling the inherited names. The forwards pass arguments straight through and add
 * no logic.
 */
package app.adapters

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
import app.model.TextSizeConfig
import app.model.User
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/**
 * The sent text row's own names for its slots (SentReplyTextViewHolder). The adapters reach the
 * same slots through MessageBubbleHolder, SeparatorViewHolder and InfoViewHolder.
 */
interface ChatItemHolder : MessageBubbleHolder, SeparatorViewHolder, InfoViewHolder {
    val context: Context
    val contentView: View
    val reactionTextView: DisabledEmojiEditText

    fun isOutgoing(): Boolean
    fun applyGroupSpacing(corners: List<Corner>)
    fun bindSeparator(separator: DateTimeSeparator?)
    fun bindMessageText(message: Message, showTail: Boolean, textSize: TextSizeConfig?)
    fun bindMessageStatus(
        message: Message,
        nextHasSameSender: Boolean,
        showSeenAvatar: Boolean,
        seenAvatarBitmap: Bitmap?,
        isClicking: Boolean,
        colorList: List<ColorOption>,
    )
    fun onBubbleBound(colorOption: ColorOption?)
    fun applyBubbleTint(colorOption: ColorOption?)
    fun bindTextStyle(colorOption: ColorOption?)
    fun canSelect(): Boolean
    fun onClick()
    fun onStyleChanged(colorOption: ColorOption?)
    fun onDetach()
    fun isHighlighted(): Boolean
    fun onImageLoaded(position: Int, bitmap: Bitmap?)
    fun onSenderBound(user: User?)
    fun showHint(label: String?)
    fun onSelectionCleared()
    fun onUnbind()

    override fun setCorners(corners: List<Corner>) = applyGroupSpacing(corners)

    /**
     * A null separator is passed through unchanged.
     */
    override fun bind(separator: DateTimeSeparator?) = bindSeparator(separator)

    /**
     * isTail arrives as showTail, and config arrives as textSize.
     */
    override fun bindMessage(message: Message, isTail: Boolean, config: TextSizeConfig?) =
        bindMessageText(message, isTail, config)

    /**
     * Arguments map by position: isLast arrives as nextHasSameSender, selectionMode as
     * showSeenAvatar, registered as isClicking and colors as colorList. Reordering either
     * parameter list therefore changes what each flag means.
     */
    override fun bindStatus(
        message: Message,
        isLast: Boolean,
        selectionMode: Boolean,
        bitmap: Bitmap?,
        registered: Boolean,
        colors: List<ColorOption>,
    ) = bindMessageStatus(message, isLast, selectionMode, bitmap, registered, colors)

    /**
     * A caption reaches the row only through showHint.
     */
    override fun bindCaption(caption: String?) = showHint(caption)
}
