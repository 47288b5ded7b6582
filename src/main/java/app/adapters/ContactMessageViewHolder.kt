/*
 * Renders one shared-contact chat bubble inside a RecyclerView list by writing values into the
 * views of a MessageItemBinding. The list adapter drives it through the MessageViewHolder and
 * ReactionViewHolder interfaces. bindSeparator decides whether a date header shows and what it
 * says. bindMessage fills the name, avatar, action labels, time and tail, and bindStatus picks the
 * delivery icon beside the time and its tint. updateMargins spaces the bubble against its
 * neighbours, and setReactions feeds the background and text colours to applyTint and
 * applyTextColor.
 */
package app.adapters

import app.holder.*
import dates.DateUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.bindings.MessageItemBinding
import app.chat.message.Corner
import app.holders.MessageViewHolder
import app.holders.ReactionViewHolder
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
 * Keeps no bind state of its own, so each bind call must write both the shown and the hidden case
 * of a view; otherwise a recycled row would keep another message's look.
 */
class ContactMessageViewHolder(val binding: MessageItemBinding) :
    RecyclerView.ViewHolder(binding.rootView),
    MessageViewHolder,
    ReactionViewHolder {

    /**
     * Returns the clickable overlay rather than the root, so listeners attached through view land
     * on binding.clickableView.
     */
    override val view: View
        get() = getClickableView()
    override val context: Context
        get() = itemView.context
    /**
     * Fixed value; every default text size in bindMessage is read from it.
     */
    val messageApp: MessageApp = MessageApp.WHATSAPP

    val separatorTextView: TextView
        get() = binding.separatorTextView

    val timeTextView: TextView
        get() = binding.timeTextView

    override fun onAttached() { }

    override fun getClickableView(): View = binding.clickableView

    override fun onRecycled() { }

    override fun isSwipeEnabled(): Boolean = false

    /**
     * A null separator hides the container with isGone, so it takes no space. For OTHER, a date in
     * an earlier year keeps the year, e.g. "03 Feb 2023" when viewed in 2024. A date in the
     * current year, or in a later year, uses the weekday form, e.g. "Mon, 03 Feb".
     */
    override fun bindSeparator(separator: DateTimeSeparator?) {
        if (separator != null) {
            binding.separatorContainer.isVisible = true
            when (separator.type) {
                DateTimeSeparatorType.TODAY -> separatorTextView.text = context.getText(R.string.today)
                DateTimeSeparatorType.YESTERDAY -> separatorTextView.text = context.getText(R.string.yesterday)
                DateTimeSeparatorType.OTHER -> {
                    val now = DateUtils.now()
                    separatorTextView.text = when {
                        !DateUtils.isSameYear(now, separator.date) &&
                                DateUtils.isBefore(separator.date, now) -> {
                            DateUtils.format(separator.date, "dd MMM yyyy")
                        }
                        else -> DateUtils.format(separator.date, "EEE, dd MMM")
                    }
                }
            }
        } else {
            binding.separatorContainer.isGone = true
        }
    }

    override fun bindMessage(
        message: Message,
        isTailVisible: Boolean,
        textSizeConfig: TextSizeConfig?
    ) {
        // With a null config the sizes stay as they were last set. The name gets one unit more
        // than the two labels, e.g. a default of 16 plus an offset of 2 gives 19 for the name and
        // 18 for the labels, before c_2.n is applied. Separator and time use their own defaults
        // and offsets.
        textSizeConfig?.let {
            binding.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(messageApp.defaultTextSize() + textSizeConfig.textSize + 1f)
            )
            binding.messageTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(messageApp.defaultTextSize() + textSizeConfig.textSize)
            )
            binding.saveContactTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(messageApp.defaultTextSize() + textSizeConfig.textSize)
            )
            separatorTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(messageApp.defaultSeparatorTextSize() + textSizeConfig.separatorTextSize)
            )
            timeTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                c_2.n(messageApp.defaultBottomTextSize() + textSizeConfig.bottomTextSize)
            )
        }

        // The main text view shows message.path.
        binding.textView.setText(message.path)

        // Falls back to ic_avatar when no thumbnail exists, so a recycled row never shows another
        // contact's picture.
        message.thumbnailBitmap?.let {
            binding.avatarImageView.setImageBitmap(it)
        } ?: binding.avatarImageView.setImageResource(R.drawable.ic_avatar)
        // isVisible picks the layout. When true, the label takes weight 1 and shares the row with
        // the divider and the save label. Otherwise it takes weight 2, shows the invite text, and
        // the other two are gone. The params are assigned back so the new weight takes effect.
        if (message.isVisible) {
            (binding.messageTextView.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }.also {
                binding.messageTextView.layoutParams = it
            }
            binding.messageTextView.setText(R.string.contact_message)
            binding.verticalSeparator.isVisible = true
            binding.saveContactTextView.isVisible = true
        } else {
            (binding.messageTextView.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 2f
            }.also {
                binding.messageTextView.layoutParams = it
            }
            binding.messageTextView.setText(R.string.invite_to_whatsapp)
            binding.verticalSeparator.isGone = true
            binding.saveContactTextView.isGone = true
        }
        // A null date clears the time text instead of leaving the old one.
        timeTextView.text = message.date?.let { DateUtils.format(it, "HH:mm") }

        // showView and hideView toggle between VISIBLE and INVISIBLE, so a hidden tail still keeps
        // its space and the bubble does not shift.
        if (isTailVisible) {
            binding.tailShadowImageView.showView()
            binding.tailImageView.showView()
        } else {
            binding.tailShadowImageView.hideView()
            binding.tailImageView.hideView()
        }
    }

    override fun onLongPressed() { }

    /**
     * The end margin is reset to dp10 on every call because FAILED widens it to dp16; without the
     * reset, a recycled row would keep the wider gap. The first CHECKMARK_RIGHT option, if any,
     * overrides the fallback tint for every status that sets one.
     */
    override fun bindStatus(
        message: Message,
        isReversed: Boolean,
        isFalseReversed: Boolean,
        bubbleBitmap: Bitmap?,
        areColorsPreloaded: Boolean,
        colorList: List<ColorOption>
    ) {
        (binding.containerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = dimen(R.dimen.dp10).toInt()
        }.also {
            binding.containerView.layoutParams = it
        }
        val checkmarkColorStateList = colorList.firstOrNull { it.getColorType() == ColorType.CHECKMARK_RIGHT }?.colorStateList
        // Hidden up front so that only the FAILED branch shows it.
        binding.notSentImageView.isGone = true
        when (message.status) {
            MessageStatus.SENDING -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null),
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    timeTextView,
                    checkmarkColorStateList ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray))
                )
            }
            MessageStatus.SENT -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_single_check, null),
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    timeTextView,
                    checkmarkColorStateList ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray))
                )
            }
            MessageStatus.DELIVERY -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null),
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    timeTextView,
                    checkmarkColorStateList ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray))
                )
            }
            // Uses the same double-check icon as DELIVERY; only the fallback tint differs.
            MessageStatus.SEEN -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null),
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    timeTextView,
                    checkmarkColorStateList ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_seen_double_tick))
                )
            }
            // Shows the sending icon together with the not-sent image, and widens the end margin
            // to dp16.
            MessageStatus.FAILED -> {
                binding.notSentImageView.showView()
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null),
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    timeTextView,
                    checkmarkColorStateList ?: ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray))
                )
                (binding.containerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = dimen(R.dimen.dp16).toInt()
                }.also {
                    binding.containerView.layoutParams = it
                }
            }
            // Removes the icon and leaves the tint list untouched.
            MessageStatus.CUSTOM -> {
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * The size of previousEntries picks the spacing. Zero entries give large top and bottom
     * margins. One entry gives a small top and large bottom when it joins above, and the reverse
     * otherwise. Two or more entries give small margins on both sides. The method returns
     * unchanged when the params are null or not margin params.
     */
    override fun updateMargins(previousEntries: List<Corner>) {
        // The results are truncated to Int pixels; with 0f for the small value, joined edges sit
        // flush.
        val dpTopBottomLarge = c_2.l(context, 4.25f).toInt()
        val dpTopBottomSmall = c_2.l(context, 0f).toInt()
        val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        when (previousEntries.size) {
            0 -> {
                params.topMargin = dpTopBottomLarge
                params.bottomMargin = dpTopBottomLarge
            }
            1 -> {
                when (previousEntries.first().joinsAbove()) {
                    true -> {
                        params.bottomMargin = dpTopBottomLarge
                        params.topMargin = dpTopBottomSmall
                    }
                    else -> {
                        params.topMargin = dpTopBottomLarge
                        params.bottomMargin = dpTopBottomSmall
                    }
                }
            }
            else -> {
                params.topMargin = dpTopBottomSmall
                params.bottomMargin = dpTopBottomSmall
            }
        }
        // The params are assigned back so the view applies the new margins.
        itemView.layoutParams = params
    }

    override fun onAvatarLoaded(index: Int, bitmap: Bitmap?) { }

    /**
     * Taken from the binding; init and setReactionText both drive it.
     */
    override val reactionTextView: DisabledEmojiEditText
        get() = binding.reactionTextView

    /**
     * Passes the text straight to showReaction, the same call init makes with null.
     */
    override fun setReactionText(text: String?) {
        reactionTextView.showReaction(text)
    }

    override fun clearSelection() { }

    override val selectable: Boolean = true

    /**
     * Runs once per holder, not per bind, so these settings persist across recycling unless a bind
     * changes them.
     */
    init {
        getClickableView().isVisible = true
        binding.notSentImageView.isGone = true
        reactionTextView.setEmojiSizeRes(R.dimen.dp18)
        reactionTextView.showReaction(null)
    }

    /**
     * A null option leaves the previous text colour in place.
     */
    override fun applyTextColor(textColor: ColorOption?) {
        textColor?.let {
            binding.textView.setTextColor(textColor.color)
        }
    }

    /**
     * A null option falls back to whatsapp_sent_bg. The same list tints both the container and the
     * tail, so the two always match.
     */
    override fun applyTint(tint: ColorOption?) {
        val tint = tint?.colorStateList ?:
        ColorStateList.valueOf(context.getColor(R.color.whatsapp_sent_bg))
        binding.containerView.backgroundTintList = tint
        binding.tailImageView.imageTintList = tint
    }

    override fun onQuoteChanged(quote: Message, user: User, otherUser: User?) { }
    override fun onMessageChanged(message: Message, oldMessage: Message, user: User) { }
    override fun onTimestampChanged(user: User) { }
    override fun onColorChanged(color: ColorOption?) { }
    override fun onStyleChanged(style: ColorOption?) { }
    /**
     * Picks the BACKGROUND_RIGHT option for the tint and the TEXT_RIGHT option for the text
     * colour; a missing option takes the null paths of applyTint and applyTextColor.
     */
    override fun setReactions(reactions: List<ColorOption>) {
        applyTint(reactions.ofType(ColorType.BACKGROUND_RIGHT))
        applyTextColor(reactions.ofType(ColorType.TEXT_RIGHT))
    }
    override val isReplyEnabled: Boolean
        get() = false

    /**
     * Extension properties that return lambdas, which is why call sites invoke them as showView()
     * and hideView().
     */
    private val View.hideView: () -> Unit
        get() = {
            visibility = View.INVISIBLE
        }

    private val View.showView: () -> Unit
        get() = {
            visibility = View.VISIBLE
        }
}
