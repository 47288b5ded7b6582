/*
 * Binds one chat message row in a RecyclerView as a received-style bubble: either formatted text
 * with an inline time, or an image with the time drawn over it. The init block sets corner radius,
 * text padding and an empty reaction once per holder, and these then carry over to every message
 * the holder shows. After that, bindMessage fills in text sizes, avatar, times, the tail and which
 * layout appears, while bindDateSeparator, bindBubbleStyle, setReactions and setBubblePositions
 * adjust the separator, colours and vertical margins. Because holders are recycled, each binder
 * resets the visibility of the views it controls on every call.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imageutils.c_2
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import app.bindings.MessageItemBinding
import app.chat.message.Corner
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.TextSizeConfig
import app.model.User
import app.bindable.MessageBindable
import app.holders.InfoViewHolder
import app.holders.SeparatorViewHolder
import app.holder.joinsAbove
import app.holder.ofType
import app.holder.showReaction
import com.ixlefen.iwhats.models.ColorType
import dates.DateUtils
import zb.TextFormatter

class ChatMessageViewHolder(val binding: MessageItemBinding)
    : RecyclerView.ViewHolder(binding.root), MessageBindable, SeparatorViewHolder, InfoViewHolder {

    /**
     * This runs once when the holder is created, not on each bind, so the clickable view, image
     * corners and text padding stay the same for every message this holder later displays.
     */
    init {
        getClickableView().visibility = View.VISIBLE
        val radius = itemView.context.resources.getDimension(R.dimen.dp6)
        binding.imageView.shapeAppearanceModel =
            binding.imageView.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(radius)
                .build()

        messageTextView.setPaddingDirect(
            itemView.resources.getDimension(R.dimen.dp9).toInt(),
            itemView.resources.getDimension(R.dimen.dp2).toInt(),
            itemView.resources.getDimension(R.dimen.dp10).toInt(),
            itemView.resources.getDimension(R.dimen.dp8).toInt(),
        )

        // The reaction view starts in the state showReaction gives for null, so a freshly created
        // holder shows no sender text until setSenderName supplies one.
        binding.reactionTextView.showReaction(null)
    }

    override fun onAttached() { }

    override fun onDetached() { }

    /**
     * With no option, the colour falls back to the received-bubble resource. The same list tints
     * both the card and the tail image so the two always match.
     */
    override fun bindBubbleStyle(colorOption: ColorOption?) {
        val colorList = colorOption?.colorStateList
            ?: ColorStateList.valueOf(getContext().getColor(R.color.whatsapp_received_bg))

        binding.cardView.backgroundTintList = colorList
        binding.tailImageView.imageTintList = colorList
    }

    override fun bindDateSeparator(separator: DateTimeSeparator?) {
        when (separator) {
            null -> {
                binding.separatorContainer.visibility = View.GONE
            }

            else -> {
                binding.separatorContainer.visibility = View.VISIBLE

                val date = separator.date

                // For example, a date in an earlier year that is before now shows as "dd MMM
                // yyyy". A date in the current year, or any date not before now, shows as "EEE, dd
                // MMM".
                when (separator.type) {
                    DateTimeSeparatorType.OTHER -> {
                        val current = DateUtils.now()
                        separatorTextView.text = DateUtils.format(date,
                            if (DateUtils.isSameYear(current, date) || !DateUtils.isBefore(date, current))
                                "EEE, dd MMM"
                            else "dd MMM yyyy"
                        )
                    }
                    DateTimeSeparatorType.TODAY -> {
                        separatorTextView.text = itemView.context.getText(R.string.today)
                    }
                    DateTimeSeparatorType.YESTERDAY -> {
                        separatorTextView.text = itemView.context.getText(R.string.yesterday)
                    }
                }
            }
        }
    }

    override fun isSelectable(): Boolean { return false }

    override fun getContext(): Context { return itemView.context }

    override fun onBitmapLoaded(userId: Int, bitmap: Bitmap?) { }

    override fun canShowAvatar(): Boolean { return true }

    override fun onStyleChanged(colorOption: ColorOption?) { }

    /**
     * Only the left-side background and text options are used. If ofType finds neither, the two
     * calls fall back to the received background and the label colour.
     */
    override fun setReactions(colors: List<ColorOption>) {
        bindBubbleStyle(colors.ofType(ColorType.BACKGROUND_LEFT))
        applyTextColor(colors.ofType(ColorType.TEXT_LEFT))
    }

    override fun onRecycled() { }

    override fun isMultiSelectable(): Boolean { return false }

    override fun onSelectionUpdated(msg: Message, old: User?, new: User?) { }

    override fun onMessageUpdated(old: Message, neW: Message, user: User?) { }

    /**
     * A null user hides the name row entirely, so a recycled holder never keeps the previous
     * sender's name.
     */
    override fun bindQuotedText(user: User?) {
        if (user != null) {
            nameTextView.setTextColor(user.colorValue)
            nameTextView.setText(user.name)
            nameTextView.visibility = View.VISIBLE
        } else {
            nameTextView.visibility = View.GONE
        }
    }

    override fun onBubbleRecycled(colorOption: ColorOption?) { }

    override fun applyTextColor(colorOption: ColorOption?) {
        messageTextView.setTextColor(colorOption?.color ?: getContext().getColor(R.color.label))
    }

    override fun setSenderName(name: String?) {
        binding.reactionTextView.showReaction(name)
    }

    override fun onHighlightCleared() { }

    override fun onExtrasBound(
        msg: Message,
        me: Boolean,
        first: Boolean,
        bitmap: Bitmap?,
        highlighted: Boolean,
        colorList: List<Int>,
    ) { }

    val nameTextView: DisabledEmojiEditText get() = binding.nameTextView
    val separatorTextView: TextView get() = binding.separatorTextView
    val messageTextView: DisabledEmojiEditText get() = binding.textView
    override fun getReactionTextView(): DisabledEmojiEditText { return binding.reactionTextView }
    override fun getClickableView(): View { return binding.clickableView }
    override fun getImageView(): View { return binding.imageView }

    override fun bindMessage(
        message: Message,
        bubbleTail: Boolean,
        textPref: TextSizeConfig?
    ) {
        // When textPref is null, no size is touched and every view keeps the size it already had.
        // Otherwise each size is the app's default plus the user's offset, passed through c_2.n.
        textPref?.let { pref ->
            val app = MessageApp.WHATSAPP

            nameTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(app.defaultUserNameTextSize() + pref.userNameTextSize)
            )
            // The emoji size is built from the emoji default but reuses the same userNameTextSize
            // offset as the name text.
            nameTextView.setEmojiSize(
                c_2.l(itemView.context, app.defaultUserNameEmojiTextSize() + pref.userNameTextSize)
                    .toInt()
            )

            separatorTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(app.defaultSeparatorTextSize() + pref.separatorTextSize)
            )
            binding.timeTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(app.defaultBottomTextSize() + pref.bottomTextSize)
            )
            // Both time views get the same size because only one of them is visible at a time,
            // depending on the layout chosen below.
            binding.secondTimeTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(app.defaultBottomTextSize() + pref.bottomTextSize)
            )
            messageTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(app.defaultTextSize() + pref.textSize)
            )
        }

        // When internalBitmap is null, the image view keeps whatever bitmap it already holds.
        message.internalBitmap?.let { avatar ->
            binding.imageView.setImageBitmap(avatar)
        }

        // A null date sets the time text to null and clears it.
        binding.timeTextView.text = message.date?.let { DateUtils.format(it, "HH:mm") }
        binding.secondTimeTextView.text = message.date?.let { DateUtils.format(it, "HH:mm") }
        // INVISIBLE keeps the tail's space in the layout, so bubbles with and without a tail stay
        // aligned.
        val tailVisibility = if (bubbleTail) View.VISIBLE else View.INVISIBLE
        binding.tailShadowImageView.visibility = tailVisibility
        binding.tailImageView.visibility = tailVisibility

        // A non-blank externalDir selects the text layout and returns early. A null or blank value
        // falls through to the image-only layout at the end.
        message.externalDir?.let { extDir ->
            if (extDir.isNotBlank()) {

                messageTextView.visibility = View.VISIBLE
                // In text mode the time sits inside the text area through secondTimeTextView, and
                // the overlay time and its shadow are hidden.
                binding.secondTimeTextView.visibility = View.VISIBLE
                binding.timeTextView.visibility = View.GONE
                binding.shadowImageView.visibility = View.GONE

                val rawHtml = TextFormatter.toHtml(extDir)

                // trailing non-breaking spaces after the message text
                val spaces = " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"

                // The spaces are appended after formatText runs, so formatting is applied only to
                // the message itself. Html.fromHtml then turns each &#160; into a non-breaking
                // space.
                val finalHtml = rawHtml + spaces

                @Suppress("DEPRECATION")
                messageTextView.setText(
                    Html.fromHtml(finalHtml, Html.FROM_HTML_MODE_LEGACY)
                )

                // Returning here skips the image-only settings below, which would otherwise hide
                // the text that was just set.
                return
            }
        }

        // In image-only mode the text is hidden, and the time is drawn over the image on its
        // shadow.
        messageTextView.visibility = View.GONE
        binding.secondTimeTextView.visibility = View.GONE
        binding.timeTextView.visibility = View.VISIBLE
        binding.shadowImageView.visibility = View.VISIBLE
    }

    /**
     * Margins come from the count of corners. For example, one corner where joinsAbove is true
     * gives a small top margin and a large bottom one, so the bubble sits close to the one above
     * it.
     */
    override fun setBubblePositions(positions: List<Corner>) {
        val large = c_2.l(itemView.context, 4.25f).toInt()
        val small = c_2.l(itemView.context, 0f).toInt()
        val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams

        // No corners means a standalone bubble with large margins on both sides. Two or more means
        // it joins on both sides, so both margins are small.
        when (positions.size) {
            0 -> {
                params.topMargin = large
                params.bottomMargin = large
            }
            1 -> {
                when (positions.first().joinsAbove()) {
                    true -> {
                        params.bottomMargin = large
                        params.topMargin = small
                    }
                    else -> {
                        params.topMargin = large
                        params.bottomMargin = small
                    }
                }
            }
            else -> {
                params.topMargin = small
                params.bottomMargin = small
            }
        }

        // Assigning the mutated params back makes the view request a new layout. Changing the
        // margins alone would not trigger one.
        binding.container.layoutParams = params
    }

}
