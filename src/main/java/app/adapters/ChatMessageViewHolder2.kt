/*
 * Binds one image message row in a RecyclerView, drawn as a bubble with an optional caption, a
 * time label, a status icon, a date separator above it and a reaction label, using the right-side
 * color options. The adapter drives it through the bubble, separator and info holder interfaces,
 * with each bind method setting its own part of the views held in the binding. bindMessage picks
 * between an image-only layout with timeTextView over the picture and a captioned layout with
 * secondTimeTextView under the text. Both time labels get the same text and the same status icon,
 * so the result is right whichever layout is showing. Rows are recycled, so each method resets the
 * visibility, margins and icons it controls rather than relying on earlier state.
 */
package app.adapters

import app.holders.ChatBubbleHolder
import app.holders.InfoViewHolder
import app.holders.SeparatorViewHolder
import app.holder.dimen
import app.holder.ofType
import app.holder.showReaction
import dates.DateUtils
import zb.TextFormatter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.bindings.MessageItemBinding
import app.chat.message.Corner
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.TextSizeConfig
import app.model.User
import com.facebook.imageutils.c_2
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.models.ColorType
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.models.MessageStatus
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/**
 * Several parameter names are kept as declared by the implemented interfaces (e, z1, c, b, h), so
 * their meaning comes from the caller.
 */
class ChatMessageViewHolder2(val binding: MessageItemBinding) :
    RecyclerView.ViewHolder(binding.rootView),
    ChatBubbleHolder,
    SeparatorViewHolder,
    InfoViewHolder {

        val separatorTextView: TextView get() = binding.separatorTextView
        val timeTextView: TextView get() = binding.timeTextView
        val secondTimeTextView: TextView get() = binding.secondTimeTextView
        override val imageView: View get() = binding.imageView
        val textView: DisabledEmojiEditText get() = binding.textView
        override val reactionTextView: DisabledEmojiEditText get() = binding.reactionTextView
        override fun getClickableView(): View = binding.clickableView
        /**
         * Resolved on each access from itemView, so resources and colors follow the view's current
         * context.
         */
        override val context: Context get() {
    return itemView.context
}
        override val canShowTail = false
        override val canSelect = true

    init {
        // The clickable overlay is visible from construction and no bind method below changes it.
        getClickableView().visibility = View.VISIBLE
        // The same radius goes on all four corners of the image's shape model, so the picture is
        // rounded evenly inside the bubble.
        val radius = itemView.context.resources.getDimension(R.dimen.dp6)
        binding.imageView.apply {
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(radius)
                .build()
        }

        // The arguments come from the dp9, dp2, dp10 and dp8 dimension resources, in the order
        // left, top, right, bottom.
        textView.setPaddingDirect(
            itemView.resources.getDimension(R.dimen.dp9).toInt(),
            itemView.resources.getDimension(R.dimen.dp2).toInt(),
            itemView.resources.getDimension(R.dimen.dp10).toInt(),
            itemView.resources.getDimension(R.dimen.dp8).toInt()
        )
        // Passes null so a new holder starts with the reaction label in its empty state until
        // bindSender gives it text.
        reactionTextView.showReaction(null)
    }

    override fun applyTextColor(b: ColorOption?) {
        // With no color option the caption falls back to the theme's label color.
        textView.setTextColor(b?.color ?: context.getColor(R.color.label))
    }

    override fun canDrag(): Boolean {
        return true
    }

    override fun bindSender(s: String) {
        // The sender string is passed on as the reaction text, so this label shows whatever the
        // caller supplies as sender.
        reactionTextView.showReaction(s)
    }

    override fun applyTint(b: ColorOption?) {
        // One ColorStateList tints both the bubble background and the tail image, so the two
        // always match; with no option the sent-bubble color resource is used.
        val tint = b?.colorStateList ?: ColorStateList.valueOf(context.getColor(R.color.whatsapp_sent_bg))
        binding.contentLayout.backgroundTintList = tint
        binding.tailImageView.imageTintList = tint
    }

    override fun bindMessage(e: Message, z1: Boolean, c: TextSizeConfig?) {
        // Without a size config the four labels keep their current sizes. With one, each size is
        // the app default plus the configured offset, passed through c_2.n and applied in dip; for
        // example a default of 15 and an offset of -1 gives 14 before c_2.n.
        if (c != null) {
            separatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, c_2.n(MessageApp.WHATSAPP.defaultSeparatorTextSize() + c.separatorTextSize))
            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, c_2.n(MessageApp.WHATSAPP.defaultBottomTextSize() + c.bottomTextSize))
            secondTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, c_2.n(MessageApp.WHATSAPP.defaultBottomTextSize() + c.bottomTextSize))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, c_2.n(MessageApp.WHATSAPP.defaultTextSize() + c.textSize))
        }
        e.internalBitmap?.let {
            binding.imageView.setImageBitmap(it)
        }
        // A null date sets the text to null, clearing any time left over from a recycled row.
        timeTextView.text = e.date?.let { DateUtils.format(it, "HH:mm") }
        secondTimeTextView.text = e.date?.let { DateUtils.format(it, "HH:mm") }
        // INVISIBLE rather than GONE keeps the tail's space in the layout, so bubbles with and
        // without a tail line up.
        val visibility = if (z1) View.VISIBLE else View.INVISIBLE
        binding.tailShadowImageView.visibility = visibility
        binding.tailImageView.visibility = visibility

        // A null or blank externalDir gives the image-only layout: the caption and its time label
        // are removed and the time overlays the image with its shadow. Any other value is shown as
        // the caption with the second time label.
        if (e.externalDir.isNullOrBlank()) {
            textView.visibility = View.GONE
            secondTimeTextView.visibility = View.GONE
            timeTextView.visibility = View.VISIBLE
            binding.shadowImageView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.VISIBLE
            secondTimeTextView.visibility = View.VISIBLE
            timeTextView.visibility = View.GONE
            binding.shadowImageView.visibility = View.GONE
            // Trailing non-breaking spaces keep room for the time label inside the bubble
            textView.setText(Html.fromHtml(
                TextFormatter.toHtml(e.externalDir!!) + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;", Html.FROM_HTML_MODE_LEGACY))
        }
    }

    override fun bindMargins(list: List<Corner>) {
        // bigMargin and smallMargin come from c_2.l with 4.25f and 0f; the list of corners decides
        // which edge gets the bigger gap from neighbouring rows.
        val bigMargin = c_2.l(itemView.context, 4.25f).toInt()
        val smallMargin = c_2.l(itemView.context, 0f).toInt()

        val containerViewLayoutParams: ViewGroup.MarginLayoutParams =
            binding.containerView.layoutParams as ViewGroup.MarginLayoutParams
        // Worked cases: an empty list sets only bottomMargin to big and leaves topMargin as it
        // was; a single TOP_LEFT or TOP_RIGHT gives big bottom and small top; a single other
        // corner gives big top and small bottom; two or more corners set both margins small.
        when (list.size) {
            0 -> {
                containerViewLayoutParams.bottomMargin = bigMargin
            }
            1 -> {
                when (list.first()) {
                    Corner.TOP_LEFT, Corner.TOP_RIGHT -> {
                        containerViewLayoutParams.bottomMargin = bigMargin
                        containerViewLayoutParams.topMargin = smallMargin
                    }
                    else -> {
                        containerViewLayoutParams.topMargin = bigMargin
                        containerViewLayoutParams.bottomMargin = smallMargin
                    }
                }
            }
            else -> {
                containerViewLayoutParams.topMargin = smallMargin
                containerViewLayoutParams.bottomMargin = smallMargin
            }
        }

        // Assigning the params back is what makes the view lay itself out again with the new
        // margins.
        binding.containerView.layoutParams = containerViewLayoutParams
    }

    override fun bindSeparator(d: DateTimeSeparator?) {
        if (d != null) {
            binding.separatorContainer.visibility = View.VISIBLE
            val date = d.date
            when (d.type) {
                DateTimeSeparatorType.OTHER -> {
                    val today = DateUtils.now()
                    // For an OTHER date the year is left out when the date is in the current year
                    // or is not before now. For example, a date in an earlier year falls to the
                    // else branch and shows as "dd MMM yyyy".
                    if (DateUtils.isSameYear(today, date) || !DateUtils.isBefore(date, today)) {
                        separatorTextView.text = DateUtils.format(date, "EEE, dd MMM")
                    } else {
                        separatorTextView.text = DateUtils.format(date, "dd MMM yyyy")
                    }
                }
                DateTimeSeparatorType.TODAY -> {
                    separatorTextView.text = itemView.context.getText(R.string.today)
                }
                DateTimeSeparatorType.YESTERDAY -> {
                    separatorTextView.text = itemView.context.getText(R.string.yesterday)
                }
                else -> {}
            }

        } else {
            binding.separatorContainer.visibility = View.GONE
        }
    }

    override fun bindStatus(
        e: Message,
        z1: Boolean,
        z2: Boolean,
        bitmap: Bitmap?,
        z3: Boolean,
        colorList: List<ColorOption>
    )  {
        // The failed-state icon and the wider end margin set for FAILED are reset first, so a
        // recycled row that showed a failure returns to the normal layout.
        binding.notSentImageView.visibility = View.GONE

        val params = binding.contentLayout.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginEnd = dimen(R.dimen.dp10).toInt()
            binding.contentLayout.layoutParams = params
        }

        // The first option of type CHECKMARK_RIGHT overrides the tick tint for every status; when
        // there is none, each status below picks its own fallback color.
        val checkmarkColor = colorList.find { it.getColorType() == ColorType.CHECKMARK_RIGHT }?.colorStateList

        when (e.status) {
            MessageStatus.SENDING -> {
                val sendingIcon =
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null)
                // The icon goes in the end slot of the time label, after the time text, and the
                // tint is applied through TextViewCompat.
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, sendingIcon, null)
                TextViewCompat.setCompoundDrawableTintList(timeTextView,
                    checkmarkColor
                        ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                            R.color.whatsapp_message_status_icon_gray))
                )

                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, sendingIcon, null)
                TextViewCompat.setCompoundDrawableTintList(secondTimeTextView,
                    checkmarkColor
                        ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray))
                )
            }
            MessageStatus.SENT -> {
                val checkIcon =
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_single_check, null)
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                TextViewCompat.setCompoundDrawableTintList(timeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.white)))

                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                TextViewCompat.setCompoundDrawableTintList(secondTimeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.white)))
            }
            MessageStatus.DELIVERY -> {
                val doubleCheckIcon =
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null)
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, doubleCheckIcon, null)
                TextViewCompat.setCompoundDrawableTintList(timeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.white)))

                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, doubleCheckIcon, null)
                TextViewCompat.setCompoundDrawableTintList(secondTimeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.white)))
            }
            // SEEN uses the same double-check drawable as DELIVERY and differs only in its
            // fallback tint, the seen-tick color.
            MessageStatus.SEEN -> {
                val doubleCheckIcon =
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null)
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, doubleCheckIcon, null)
                TextViewCompat.setCompoundDrawableTintList(timeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.whatsapp_seen_double_tick)))

                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, doubleCheckIcon, null)
                TextViewCompat.setCompoundDrawableTintList(secondTimeTextView,
                    checkmarkColor ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                        R.color.whatsapp_seen_double_tick)))
            }
            // FAILED removes the tick from both labels, shows the not-sent icon and widens the
            // bubble's end margin from dp10 to dp16.
            MessageStatus.FAILED -> {
                binding.notSentImageView.visibility = View.VISIBLE
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                val failedLayoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                failedLayoutParams.marginEnd = dimen(R.dimen.dp16).toInt()
                binding.contentLayout.layoutParams = failedLayoutParams
            }
            // CUSTOM shows the time with no status icon at all.
            MessageStatus.CUSTOM -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                secondTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            else -> {
            }
        }

    }

    override fun bindReactions(list: List<ColorOption>) {
        // Despite its name this applies the bubble tint and text color picked from the list by the
        // BACKGROUND_RIGHT and TEXT_RIGHT types. A type that is missing from the list makes
        // applyTint and applyTextColor use their fallback colors.
        applyTint(list.ofType(ColorType.BACKGROUND_RIGHT))
        applyTextColor(list.ofType(ColorType.TEXT_RIGHT))
    }

    override fun clearState() {}

    override fun onLayoutChanged(e: Message, h: User, h1: User) {

    }

    override fun onMessageChanged(e: Message, e1: Message, h: User) {}

    override fun bindUser(h: User) {}

    override fun bindImage(i: Int, bitmap: Bitmap) {}

    override fun applyBubbleColor(b: ColorOption?) {}

    override fun applySecondaryColor(b: ColorOption?) {}

    override fun onAttach() {}

    override fun onRelease() {}

    override fun onRecycled() {}

}
