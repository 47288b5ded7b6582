package app.holders

import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/**
 * The contact row's name for its reaction line (ContactMessageViewHolder); the adapters set it
 * through InfoViewHolder.bindCaption.
 */
interface ReactionViewHolder : InfoViewHolder {
    val reactionTextView: DisabledEmojiEditText

    fun setReactionText(text: String?)

    override fun bindCaption(caption: String?) = setReactionText(caption)
}
