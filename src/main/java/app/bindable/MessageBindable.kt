/*
 * Declares the hooks a received photo row implements, and maps the four members it inherits from
 * the bubble, separator and info holder interfaces onto its own abstract methods. An implementer
 * therefore writes each slot once, and a caller holding the row as any of those interfaces lands
 * in the same code. The bodies are single expressions, so each inherited call returns whatever its
 * target returns.
 */
package app.bindable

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
 * The received photo row's own names for its slots (ChatMessageViewHolder). The adapters reach the
 * same slots through MessageBubbleHolder, SeparatorViewHolder and InfoViewHolder.
 */
interface MessageBindable : MessageBubbleHolder, SeparatorViewHolder, InfoViewHolder {
    fun onAttached()
    fun onDetached()
    fun bindBubbleStyle(colorOption: ColorOption?)
    fun bindDateSeparator(separator: DateTimeSeparator?)
    fun isSelectable(): Boolean
    fun getContext(): Context
    fun onBitmapLoaded(userId: Int, bitmap: Bitmap?)
    fun canShowAvatar(): Boolean
    fun onStyleChanged(colorOption: ColorOption?)
    fun onRecycled()
    fun isMultiSelectable(): Boolean
    fun onSelectionUpdated(msg: Message, old: User?, new: User?)
    fun onMessageUpdated(old: Message, neW: Message, user: User?)
    fun bindQuotedText(user: User?)
    fun onBubbleRecycled(colorOption: ColorOption?)
    fun applyTextColor(colorOption: ColorOption?)
    fun setSenderName(name: String?)
    fun onHighlightCleared()
    fun onExtrasBound(msg: Message, me: Boolean, first: Boolean, bitmap: Bitmap?, highlighted: Boolean, colorList: List<Int>)
    fun getReactionTextView(): DisabledEmojiEditText
    fun getImageView(): View
    fun setBubblePositions(positions: List<Corner>)

    /**
     * The inherited separator bind forwards unchanged to bindDateSeparator, including a null
     * separator.
     */
    override fun bind(separator: DateTimeSeparator?) = bindDateSeparator(separator)

    /**
     * A sender goes to bindQuotedText, and below, a caption goes to setSenderName. An implementer
     * must handle each value under the target name, not the inherited one.
     */
    override fun bindSenderName(sender: User?) = bindQuotedText(sender)

    override fun bindCaption(caption: String?) = setSenderName(caption)

    /**
     * Corners pass through as the same list object. Any copying is up to setBubblePositions.
     */
    override fun setCorners(corners: List<Corner>) = setBubblePositions(corners)
}
