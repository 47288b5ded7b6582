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
 * The sent photo row's own names for its slots (ChatMessageViewHolder2). The adapters reach the
 * same slots through MessageBubbleHolder, SeparatorViewHolder and InfoViewHolder.
 */
interface ChatBubbleHolder : MessageBubbleHolder, SeparatorViewHolder, InfoViewHolder {
    val imageView: View
    val reactionTextView: DisabledEmojiEditText
    val context: Context
    val canShowTail: Boolean
    val canSelect: Boolean

    fun applyTextColor(b: ColorOption?)
    fun canDrag(): Boolean
    fun bindSender(s: String)
    fun applyTint(b: ColorOption?)
    fun bindMargins(list: List<Corner>)
    fun bindSeparator(d: DateTimeSeparator?)
    fun bindReactions(list: List<ColorOption>)
    fun clearState()
    fun onLayoutChanged(e: Message, h: User, h1: User)
    fun onMessageChanged(e: Message, e1: Message, h: User)
    fun bindUser(h: User)
    fun bindImage(i: Int, bitmap: Bitmap)
    fun applyBubbleColor(b: ColorOption?)
    fun applySecondaryColor(b: ColorOption?)
    fun onAttach()
    fun onRelease()
    fun onRecycled()

    /** A null caption reads as blank, which hides the reaction line as well. */
    override fun bindCaption(caption: String?) = bindSender(caption ?: "")

    override fun setCorners(corners: List<Corner>) = bindMargins(corners)

    override fun bind(separator: DateTimeSeparator?) = bindSeparator(separator)

    override fun setReactions(colors: List<ColorOption>) = bindReactions(colors)
}
