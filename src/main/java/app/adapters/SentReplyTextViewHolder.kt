/*
 * Binds one chat row for an outgoing text message, with an optional quoted-reply box, a date
 * separator, the send time and a status tick, and reaches every view through the
 * ChatTextItemBinding it is given. RecyclerView reuses holders, so several binders reset what they
 * own before setting it: status binding hides the failure badge and restores the dp10 end margin,
 * and both quote binders decide the reply box's visibility and width on each call. The two reply
 * binders size the reply box by comparing its text widths with whatever textView holds when they
 * run, so their choice follows the text bound into textView before them. Colours arrive through
 * setReactions, which passes the right-side background and text options to applyBubbleTint and
 * bindTextStyle. A text colour set there lasts only if it comes after bindMessageText, which
 * always writes its own colour.
 */
package app.adapters

import app.holders.MessageBubbleHolder
import app.holders.InfoViewHolder
import app.holders.SeparatorViewHolder
import app.holder.*
import dates.DateUtils
import zb.TextFormatter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView
import com.ixlefen.iwhats.models.ColorType
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.models.MessageStatus
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import app.bindings.ChatTextItemBinding
import app.chat.message.Corner
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.TextSizeConfig
import app.model.User
import kotlin.math.max
import kotlin.math.min

/**
 * ViewHolder tin nhắn **gửi đi** của WhatsApp – kiểu *text* kèm *reply*.
 *
 * Toàn bộ view được nạp qua **ViewBinding** – không dùng findViewById hay Kotlin synthetics.
 */
class SentReplyTextViewHolder(
    val binding: ChatTextItemBinding,
) : RecyclerView.ViewHolder(binding.root),
    ChatItemHolder,
    SeparatorViewHolder,
    InfoViewHolder {

    /**
     * Each of these getters reads the binding on every access instead of caching, so they always
     * return views of the current binding.
     */
    val separatorTextView: TextView get() = binding.separatorTextView
    val replyImageView: ImageView get() = binding.replyImageView
    val replySubtitleTextView: DisabledEmojiEditText get() = binding.replySubtitleTextView
    val replyTitleTextView: DisabledEmojiEditText get() = binding.replyTitleTextView
    val replyMessageContainer: FrameLayout get() = binding.replyMessageContainer
    /**
     * The cast throws ClassCastException if the binding's replyGifView is not a FakeGifView, and
     * bindQuotedMessage relies on its loadGif and setImageBitmap calls.
     */
    val replyGifView: FakeGifView get() = binding.replyGifView as FakeGifView
    /**
     * Same cast rule; bindMessageText sets this view's text and size, and bindMessageStatus places
     * the tick drawable on its right side.
     */
    val timeTextView: TextView get() = binding.timeTextView as TextView
    val textView: DisabledEmojiEditText get() = binding.textView

    /* ------------------------------------------------------- *
     *  1) derived properties / init                           *
     * ------------------------------------------------------- */

    override val context: Context
        get() = itemView.context

    /**
     * Returns the overlay view that init makes visible.
     */
    override fun getClickableView(): View = binding.clickableView

    /**
     * Exposes the message text view itself, not textViewContainer, whose background carries the
     * bubble and its tint.
     */
    override val contentView: View
        get() = textView

    /**
     * Reaction label view; init clears it with showReaction(null), and showHint passes its label
     * to the same call.
     */
    override val reactionTextView: DisabledEmojiEditText
        get() = binding.reactionTextView

    /**
     * Always reports outgoing, which matches the sent background set in init and the right-side
     * colour types used by setReactions and bindMessageStatus.
     */
    override fun isOutgoing() = true                               // tin gửi (outgoing)

    /**
     * Runs once per holder, not per bind, so these settings stay across recycling; none of the
     * bind methods undo them, apart from showHint changing the reaction label.
     */
    init {
        getClickableView().isVisible = true                          // click overlay
        // The sent background resource is set only here; per-message colour is later laid over it
        // as a tint by applyBubbleTint, not by swapping the resource.
        binding.textViewContainer.setBackgroundResource(           // bong bóng gửi
            R.drawable.whatsapp_sent_text_background
        )
        // Clipping to the outline keeps the reply thumbnail and gif inside the container's outline
        // shape.
        replyMessageContainer.clipToOutline = true                 // góc bo
        reactionTextView.showReaction(null)
    }

    /* ------------------------------------------------------- *
     *  2) reply / message text                                *
     * ------------------------------------------------------- */

    override fun bindReplyPreview(
        message: Message,
        sender: User?,
        replySender: User?,
    ) {
        // A message that is not external, or is read, only resets the subtitle to three lines. The
        // reply box's visibility, title, image and width stay as the previous bind left them.
        if (!message.isExternal || message.isRead) {
            replySubtitleTextView.setupMultiLines(3)
            return
        }
        // From here the box is shown and the gif hidden. replySpace starts hidden and is shown
        // again only when the width test below picks MATCH_PARENT.
        replyMessageContainer.isVisible = true
        replyGifView.isVisible = false
        binding.replySpace.isVisible = false

        // Content is filled in only when both users are present. If either is null, the box stays
        // visible with whatever title, subtitle and image it held before.
        val senders = arrayOf(sender, replySender)
        if (sender != null && replySender != null) {
            // Both users were checked non-null, so filterNotNull yields exactly two entries here,
            // and s2 is replySender.
            val (s1, s2) = senders.filterNotNull()


            // The quoted user's colorValue tints both the title text and the leading separator
            // bar, so the two always match.
            s2.colorValue.also {
                replyTitleTextView.setTextColor(it)
                binding.replyLeadingSeparator.setBackgroundColor(it)
            }
            val bitmap = message.getExternalBitmap()
            // With a bitmap, the subtitle becomes one ellipsized line led by a small tinted camera
            // icon with dp4 padding, so it cannot wrap beside the thumbnail.
            if (bitmap != null) {
                replyImageView.setImageBitmap(bitmap)
                replyImageView.isVisible = true

                replySubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_camera_fill_small, null),
                    null, null, null,
                )
                TextViewCompat.setCompoundDrawableTintList(
                    replySubtitleTextView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.secondaryLabel)
                    )
                )
                replySubtitleTextView.compoundDrawablePadding =
                    itemView.resources.getDimension(R.dimen.dp4).toInt()
                // The three single-line settings together with END ellipsize cut a long media name
                // to one line ending in an ellipsis.
                replySubtitleTextView.setSingleLine()
                replySubtitleTextView.maxLines = 1
                replySubtitleTextView.isSingleLine = true
                replySubtitleTextView.ellipsize = TextUtils.TruncateAt.END

            } else {
                // Without a bitmap, the thumbnail is hidden and the relative compound drawables
                // are cleared before the subtitle returns to three lines.
                replyImageView.isVisible = false
                replySubtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null,
                )
                replySubtitleTextView.setupMultiLines(3)
            }
            // The title is R.string.owner_status formatted with the quoted user's display name,
            // and the subtitle is the message's mediaName.
            replyTitleTextView.setText(context.getString(
                R.string.owner_status,
                s2.getDisplayName(itemView.context),
            ))
            replySubtitleTextView.setText(message.mediaName)

            /* ---- Điều chỉnh độ rộng khung reply ---- */
            val params = replyMessageContainer.layoutParams
            // mediaWidth is zero when the thumbnail was hidden above, otherwise the fixed reply
            // image width, so a text-only reply is measured by its text alone.
            val mediaWidth   = if (replyImageView.isGone) 0                       // không có ảnh
            else dimen(R.dimen.whatsapp_reply_image_width).toInt()               // có ảnh từ dimens.xml
            // The wider of the title and subtitle decides how much room the text needs.
            val textWidth    = max(measureWidth(replyTitleTextView),
                measureWidth(replySubtitleTextView)
            )
            val idealWidth   = mediaWidth + textWidth                             // tổng chiều rộng mong muốn
            val maxBubbleW   = measureWidth(textView)                             // bề ngang nội dung tin

            // Example: thumbnail 60, title 90 and subtitle 120 give idealWidth 180. If textView
            // measures 150, the box wraps its content; if it measures 250, the box fills the
            // bubble and replySpace is shown.
            if (idealWidth > maxBubbleW) {                                        // quá dài → co theo nội dung
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.replySpace.isVisible = true                               // mở khoảng trống
            }

            // Assigning layoutParams back is what requests a new layout; changing params.width
            // alone would not be applied.
            replyMessageContainer.layoutParams = params
        }
    }

    /**
     * Shows the quoted message inside the reply box. Of four layouts, it takes the first whose
     * test matches: isMediaReady, hasLocalFile, isInternal, otherwise plain text.
     */
    override fun bindQuotedMessage(
        message: Message,
        quoted: Message?,
        sender: User?,
    ) {
        // With no quoted message, or when message.isRead, the box is hidden and nothing else
        // changes.
        if (quoted == null || message.isRead) {
            replyMessageContainer.isVisible = false
            return
        }
        replyMessageContainer.isVisible = true
        replySubtitleTextView.setupMultiLines(3)
        // With a null sender, the title text and colours keep their previous values. For a user
        // with isYou, the title is R.string.you; otherwise it is the user's name.
        sender?.also {
            if (it.isYou) {
                replyTitleTextView.setText(R.string.you)
            } else {
                replyTitleTextView.setText(it.name)
            }
            it.colorValue.also { colorValue ->
                replyTitleTextView.setTextColor(colorValue)
                binding.replyLeadingSeparator.setBackgroundColor(colorValue)
            }
        }
        // replySpace is hidden up front, and only the isInternal branch can show it again.
        binding.replySpace.isGone = true
        val params = replyMessageContainer.layoutParams
        // Branch order matters: a quoted message that is both isMediaReady and hasLocalFile takes
        // the first branch, so it loads from mediaUrl and ignores its bitmap.
        when {
            quoted.isMediaReady -> {
                replyGifView.isVisible = true
                replySubtitleTextView.isGone = true
                replyImageView.isGone = true
                replySubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null,
                )
                // With a null mediaUrl no gif is loaded, and the gif view keeps what it showed
                // before.
                quoted.mediaUrl?.let { replyGifView.loadGif(it) }
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // This branch puts the quoted bitmap into the gif view instead of loading a URL. A
            // null bitmap leaves the previous image in place.
            quoted.hasLocalFile() -> {
                replyGifView.isVisible = true
                replySubtitleTextView.isGone = true
                replyImageView.isGone = true
                replySubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null,
                )
                quoted.bitmap?.let { bitmap ->
                    replyGifView.setImageBitmap(bitmap)
                }
                // Both media branches hide the subtitle and thumbnail and always make the box fill
                // the bubble width.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Shows a thumbnail from quoted.bitmap plus a photo label behind a tinted camera icon.
            // A null bitmap leaves the thumbnail's previous image.
            quoted.isInternal -> {
                replyGifView.isVisible = false
                replySubtitleTextView.isVisible = true        // Hiển thị mô tả quoted message.
                replyImageView.isVisible = true        // Ảnh nhỏ của quoted message.
                quoted.bitmap?.also { bitmap ->
                    replyImageView.setImageBitmap(bitmap)
                }
                // The leading space in the format string adds one space between the camera icon
                // and the R.string.photo text.
                replySubtitleTextView.setText(" %s".format(context.getText(R.string.photo)))
                replySubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_camera_fill_small, null),
                    null, null, null,
                )
                TextViewCompat.setCompoundDrawableTintList(
                    replySubtitleTextView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.secondaryLabel)
                    )
                )
                // Width test: dpToPx(60f) plus the wider text line. Example: title 100 and
                // subtitle 70, with dpToPx(60f) giving 120, total 220; a text rect 200 wide wraps
                // content, and one 300 wide fills the bubble and shows replySpace.
                val w1 = measureRect(replyTitleTextView).width()
                val w2 = measureRect(replySubtitleTextView).width()
                val minTextWidth = context.dpToPx(60f).toInt() + max(w1, w2)
                if (minTextWidth > measureRect(textView).width()) {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.replySpace.isVisible = true
                }
            }

            else -> {
                // Fallback is a text-only quote that shows quoted.path as its subtitle, with no
                // icon or thumbnail.
                replyGifView.isVisible = false
                replySubtitleTextView.isVisible = true
                replyImageView.isVisible = false
                replySubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null,
                )
                replySubtitleTextView.setText(quoted.path)
                val margin = dimen(R.dimen.dp12).toInt()
                // The quote width is the wider text line capped at dpToPx(240f), plus a dp12
                // margin. Example: subtitle 150, title 90, cap 240 and margin 12 give 162, so a
                // text width of 200 picks MATCH_PARENT and 150 picks WRAP_CONTENT. Unlike the
                // isInternal branch, replySpace stays hidden either way.
                val maxQuoteTextWidth = min(
                    max(
                        measureRect(replySubtitleTextView).width(),
                        measureRect(replyTitleTextView).width(),
                    ),
                    itemView.context.dpToPx(240f).toInt(),
                )
                params.width = if (
                    margin + maxQuoteTextWidth > measureWidth(textView)
                ) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        // Writes params back so that the width chosen in any branch takes effect on the next
        // layout pass.
        replyMessageContainer.layoutParams = params
    }

    /* ------------------------------------------------------- *
     *  3) group spacing                                       *
     * ------------------------------------------------------- */

    override fun applyGroupSpacing(corners: List<Corner>) {
        // The margins depend only on the corner list. An empty list gives spacing above and below.
        // One corner whose joinsAbove() is true gives top 0 and bottom spacing; one that is not
        // gives top spacing and bottom 0. Two or more corners give zero on both sides.
        val spacing = context.dpToPx(4.25f).toInt()
        val spacingZero = context.dpToPx(0f).toInt()
        binding.root
            .apply {
                // The cast assumes the row's parent supplies MarginLayoutParams; any other params
                // type throws ClassCastException.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                when (corners.size) {
                    0 -> {
                        params.topMargin = spacing
                        params.bottomMargin = spacing
                    }

                    // Only the first corner is checked. Example: a one-element list whose corner
                    // joins above yields topMargin spacingZero and bottomMargin spacing.
                    1 -> when (corners.first().joinsAbove()) {
                        true -> {
                            params.bottomMargin = spacing
                            params.topMargin = spacingZero
                        }

                        else -> {
                            params.topMargin = spacing
                            params.bottomMargin = spacingZero
                        }
                    }

                    else -> {
                        params.topMargin = spacingZero
                        params.bottomMargin = spacingZero
                    }
                }
                // Assigning layoutParams back is what applies the changed margins.
                layoutParams = params
            }
    }

    /* ------------------------------------------------------- *
     *  4) date separator                                      *
     * ------------------------------------------------------- */

    override fun bindSeparator(
        separator: DateTimeSeparator?,
    ) {
        // A non-null separator shows the container and returns early. A null one skips this block
        // and falls through to hide the container.
        separator?.apply {
            binding.separatorContainer.isVisible = true             // lộ vùng ngày
            val dayText: CharSequence
            val dayView: TextView
            // TODAY and YESTERDAY use string resources and OTHER formats the date. Any other type
            // returns after showing the container without changing its text.
            when (type) {
                DateTimeSeparatorType.TODAY     -> {
                    dayView = separatorTextView
                    dayText = itemView.context.getText(R.string.today)
                }
                DateTimeSeparatorType.YESTERDAY -> {
                    dayView = separatorTextView
                    dayText = itemView.context.getText(R.string.yesterday)
                }
                DateTimeSeparatorType.OTHER     -> {
                    val now = DateUtils.now()
                    val format: String
                    dayView = separatorTextView
                    // A date on the current day, or not after now, gets the weekday format; only a
                    // later date on another day gets the format with the year. Example: three days
                    // ago gives "EEE, dd MMM", and next month gives "dd MMM yyyy".
                    if (DateUtils.isSameDay(now, date) || !DateUtils.isAfter(date, now)) {
                        format = "EEE, dd MMM"
                    } else {
                        format = "dd MMM yyyy"
                    }
                    dayText = DateUtils.format(date, format)
                }
                else -> return                      // không in gì
            }
            // Every handled branch writes to separatorTextView.
            dayView.text = dayText                                         // hiển thị text
            return
        }

        binding.separatorContainer.isGone = true                     // ẩn vùng ngày
    }

    /* ------------------------------------------------------- *
     *  5) message text binding                                *
     * ------------------------------------------------------- */

    override fun bindMessageText(
        message: Message,
        showTail: Boolean,
        textSize: TextSizeConfig?,
    ) {
        // With a TextSizeConfig, each size is the WhatsApp default plus the config offset, passed
        // through adjustedTextSize and applied in dip. With null, all sizes stay as previously
        // set. The reply title and subtitle add size.textSize, not an offset of their own.
        textSize?.let { size ->
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                adjustedTextSize(MessageApp.WHATSAPP.defaultTextSize() + size.textSize)
            )
            separatorTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                adjustedTextSize(MessageApp.WHATSAPP.defaultSeparatorTextSize() + size.separatorTextSize)
            )
            timeTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                adjustedTextSize(MessageApp.WHATSAPP.defaultBottomTextSize() + size.bottomTextSize)
            )
            replyTitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                adjustedTextSize(MessageApp.WHATSAPP.defaultReplyTitleTextSize() + size.textSize)
            )
            replySubtitleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                adjustedTextSize(MessageApp.WHATSAPP.defaultReplyMessageTextSize() + size.textSize)
            )
        }
        // When isRead is true, the row shows the placeholder: italic font,
        // R.string.whatsapp_mask_as_deleted in the secondary colour, a tinted circle-slash icon
        // and a width of 80 to 280 dp.
        if (message.isRead) {                                       // “deleted” placeholder
            textView.typeface = ResourcesCompat.getFont(context, R.font.sfuitext_italic)     // font nghiêng
            textView.maxWidth = itemView.context.dpToPx(280f).toInt()                     // rộng tối đa
            textView.minWidth = itemView.context.dpToPx(80f).toInt()                      // rộng tối thiểu
            textView.setPaddingDirect(
                itemView.context.dpToPx(9f).toInt(),   itemView.context.dpToPx(5f).toInt(),
                itemView.context.dpToPx(10f).toInt(),  itemView.context.dpToPx(8f).toInt(),
            )
            // The eleven trailing non-breaking space entities lengthen the text line. Being
            // non-breaking, they are kept as characters rather than collapsed like plain spaces.
            textView.setText(Html.fromHtml(
                context.getString(R.string.whatsapp_mask_as_deleted) +
                        " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;",
                Html.FROM_HTML_MODE_LEGACY
            ))
            val tint = ColorStateList.valueOf(
                context.getColor(R.color.secondaryLabel)
            )
            textView.setTextColor(tint)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_circle_slash, null),
                null, null, null,
            )
            TextViewCompat.setCompoundDrawableTintList(textView, tint)
            textView.compoundDrawablePadding = itemView.resources
                .getDimension(R.dimen.dp4).toInt()
        } else {                                                    // tin thường
            // A normal message resets the regular font, clears compound drawables and sets the
            // label colour, undoing what the isRead branch may have left on a recycled holder.
            textView.typeface = ResourcesCompat.getFont(context, R.font.sfuitext_regular)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            val tint = ColorStateList.valueOf(
                itemView.resources.getColor(R.color.label, null)
            )
            textView.setTextColor(tint)

            // When isPhoneNumber is true, the emojiCount(message.path) result picks a preset.
            // Counts 1 to 3 set minWidth and maxWidth to the same value, fixing the bubble width;
            // any other count, including 0, goes to the else preset.
            if (message.isPhoneNumber) {
                // số emoji trong tin
                val textCount = emojiCount(message.path)
                when (textCount) {
                    // Example: with a textSize offset of 2, one emoji gets emoji size dpToPx(50f)
                    // and a width fixed at dpToPx(76f), with seven trailing non-breaking spaces.
                    1 -> {                                            // một emoji
                        textView.setEmojiSize(
                            itemView.context.dpToPx(48f + (textSize?.textSize ?: 0)).toInt()
                        )
                        val maxWidth = itemView.context.dpToPx(74f + (textSize?.textSize ?: 0)).toInt()
                        textView.maxWidth = maxWidth
                        textView.minWidth = itemView.context.dpToPx(74f + (textSize?.textSize ?: 0)).toInt()
                        textView.setPaddingDirect(
                            itemView.context.dpToPx(12f).toInt(), itemView.context.dpToPx(8f).toInt(),
                            itemView.context.dpToPx(12f).toInt(), itemView.context.dpToPx(8f).toInt(),
                        )
                        textView.setText(Html.fromHtml(
                            TextFormatter.toHtml(message.path) +
                                    " &#160;&#160;&#160;&#160;&#160;&#160;&#160;",
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                    }
                    // Two emoji get size 36 dp plus the offset and a width fixed at 88 dp plus the
                    // offset. There is no right padding and three trailing non-breaking spaces.
                    2 -> {
                        textView.setEmojiSize(itemView.context.dpToPx(36f + (textSize?.textSize ?: 0)).toInt())
                        val minWidth = itemView.context.dpToPx(88f + (textSize?.textSize ?: 0)).toInt()
                        textView.maxWidth = minWidth
                        textView.minWidth = itemView.context.dpToPx(88f + (textSize?.textSize ?: 0)).toInt()
                        textView.setPaddingDirect(
                            itemView.context.dpToPx(8f).toInt(), itemView.context.dpToPx(8f).toInt(),
                            itemView.context.dpToPx(0f).toInt(), itemView.context.dpToPx(8f).toInt(),
                        )
                        textView.setText(Html.fromHtml(
                            TextFormatter.toHtml(message.path) +
                                    " &#160;&#160;&#160;",
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                    }
                    // Three emoji get size 24 dp plus the offset, a width fixed at 90 dp plus the
                    // offset, and six trailing non-breaking spaces.
                    3 -> {
                        textView.setEmojiSize(itemView.context.dpToPx(24f + (textSize?.textSize ?: 0)).toInt())
                        val minWidth = itemView.context.dpToPx(90f + (textSize?.textSize ?: 0)).toInt()
                        textView.maxWidth = minWidth
                        textView.minWidth = itemView.context.dpToPx(90f + (textSize?.textSize ?: 0)).toInt()
                        textView.setPaddingDirect(
                            itemView.context.dpToPx(10f).toInt(), itemView.context.dpToPx(8f).toInt(),
                            itemView.context.dpToPx(8f).toInt(), itemView.context.dpToPx(8f).toInt(),
                        )
                        textView.setText(Html.fromHtml(
                            TextFormatter.toHtml(message.path) +
                                    " &#160;&#160;&#160;&#160;&#160;&#160;",
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                    }
                    else -> {                                          // số emoji > 3
                        // Uses the same 18 dp base emoji size as plain text, but a 120 dp minimum
                        // width and 2 dp vertical padding.
                        textView.setEmojiSize(itemView.context.dpToPx((textSize?.textSize ?: 0) + 18f).toInt())
                        textView.maxWidth = itemView.context.dpToPx(280f).toInt()
                        textView.minWidth = itemView.context.dpToPx(120f).toInt()
                        textView.setPaddingDirect(
                            itemView.context.dpToPx(10f).toInt(), itemView.context.dpToPx(2f).toInt(),
                            itemView.context.dpToPx(10f).toInt(), itemView.context.dpToPx(2f).toInt(),
                        )
                        textView.setText(Html.fromHtml(
                            TextFormatter.toHtml(message.path) +
                                    " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;",
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                    }
                }
            } else {                                                   // tin cơ bản
                // Plain text gets emoji size 18 dp plus the offset, a width between 80 and 280 dp,
                // and fifteen non-breaking spaces after TextFormatter.toHtml of the path.
                textView.setEmojiSize(itemView.context.dpToPx((textSize?.textSize ?: 0) + 18f).toInt())
                textView.maxWidth = itemView.context.dpToPx(280f).toInt()
                textView.minWidth = itemView.context.dpToPx(80f).toInt()
                textView.setPaddingDirect(
                    itemView.context.dpToPx(9f).toInt(), itemView.context.dpToPx(5f).toInt(),
                    itemView.context.dpToPx(10f).toInt(), itemView.context.dpToPx(8f).toInt(),
                )
                textView.setText(Html.fromHtml(
                    TextFormatter.toHtml(message.path) +
                            " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;",
                    Html.FROM_HTML_MODE_LEGACY
                ))
            }
        }

        /* ---------- timestamp ---------- */
        timeTextView.text = message.date?.let { DateUtils.format(it, "HH:mm") }              // format giờ

        /* ---------- tail image ---------- */
        val vis = if (showTail) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE keeps the tail's layout space, so hiding the tail does not
        // shift the bubble.
        binding.tailShadowImageView.visibility = vis                       // hiển thị tail
        binding.tailImageView.visibility = vis
    }

    /* ------------------------------------------------------- *
     *  6) message status / ticks                              *
     * ------------------------------------------------------- */

    override fun bindMessageStatus(
        message: Message,
        nextHasSameSender: Boolean,
        showSeenAvatar: Boolean,
        seenAvatarBitmap: Bitmap?,
        isClicking: Boolean,
        colorList: List<ColorOption>,
    ) {
        // Reset before the switch: the badge is hidden and the end margin set to dp10, so only
        // FAILED ends with the badge and the wider dp16 margin.
        binding.notSentImageView.isGone = true                              // ẩn badge lỗi
        (binding.textViewContainer.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                marginEnd = dimen(R.dimen.dp10).toInt()
            }
            .also { params ->                                             // commit
                binding.textViewContainer.layoutParams = params
            }
        /* ---------- màu tick ---------- */
        val colorState: ColorStateList? =
            colorList.firstOrNull { it.getColorType() == ColorType.CHECKMARK_RIGHT }
                ?.colorStateList
        /* ---------- chọn drawable ---------- */
        when (message.status) {
            // The tick colour is the first ColorOption whose type is CHECKMARK_RIGHT. Without one,
            // each status falls back to the gray status colour, except SEEN, which falls back to
            // the seen double-tick colour.
            MessageStatus.SENDING  -> {                                   // đang gửi
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(                                  // ic_whatsapp_sending
                        itemView.resources,
                        R.drawable.ic_whatsapp_sending,
                        null,
                    ),
                    null,
                )
                TextViewCompat.setCompoundDrawableTintList(                 // gán màu
                    timeTextView,
                    colorState ?: ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context, R.color.whatsapp_message_status_icon_gray,
                        )
                    )
                )
            }

            // SENT shows the single-check drawable.
            MessageStatus.SENT     -> {                                     // đã gửi
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(       // 1 tick
                    null,
                    null,
                    ResourcesCompat.getDrawable(                                  // ic_whatsapp_single_check
                        itemView.resources,
                        R.drawable.ic_whatsapp_single_check,
                        null,
                    ),
                    null,
                )
                TextViewCompat.setCompoundDrawableTintList(                 // gán màu
                    timeTextView,
                    colorState ?: ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context, R.color.whatsapp_message_status_icon_gray,
                        )
                    )
                )
            }

            // DELIVERY and SEEN share the double-check drawable and differ only in their fallback
            // colour.
            MessageStatus.DELIVERY -> {                                   // đã giao
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(       // 2 tick
                    null,
                    null,
                    ResourcesCompat.getDrawable(                                  // ic_whatsapp_double_check
                        itemView.resources,
                        R.drawable.ic_whatsapp_double_check,
                        null,
                    ),
                    null,
                )
                TextViewCompat.setCompoundDrawableTintList(                 // gán màu
                    timeTextView,
                    colorState ?: ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context, R.color.whatsapp_message_status_icon_gray,
                        )
                    )
                )
            }

            MessageStatus.SEEN     -> {                                     // đã xem
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(       // 2 tick
                    null, null,
                    ResourcesCompat.getDrawable(                                  // ic_whatsapp_double_check
                        itemView.resources,
                        R.drawable.ic_whatsapp_double_check,
                        null,
                    ),
                    null,
                )
                TextViewCompat.setCompoundDrawableTintList(                 // gán màu
                    timeTextView,
                    colorState ?: ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context, R.color.whatsapp_seen_double_tick,
                        )
                    )
                )
            }

            // FAILED reuses the sending icon, shows the not-sent badge and widens the end margin
            // to dp16 next to it.
            MessageStatus.FAILED   -> {                                     // lỗi gửi
                binding.notSentImageView.isVisible = true                      // hiện badge
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ResourcesCompat.getDrawable(                                  // ic_whatsapp_sending
                        itemView.resources, R.drawable.ic_whatsapp_sending, null
                    ),
                    null,
                )
                TextViewCompat.setCompoundDrawableTintList(                 // gán màu
                    timeTextView,
                    colorState ?: ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context, R.color.whatsapp_message_status_icon_gray,
                        )
                    )
                )
                (binding.textViewContainer.layoutParams as ViewGroup.MarginLayoutParams)                 // nới lề phải
                    .apply { marginEnd = dimen(R.dimen.dp16).toInt() }
                    .also { p -> binding.textViewContainer.layoutParams = p }
            }

            // CUSTOM removes the tick. Any status not listed keeps the drawable and tint the
            // previous bind left on timeTextView.
            MessageStatus.CUSTOM   -> {                                     // tuỳ biến
                timeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            else                   -> {}
        }
    }

    /* ------------------------------------------------------- *
     *  7) misc helpers                                        *
     * ------------------------------------------------------- */

    override fun onBubbleBound(colorOption: ColorOption?) = Unit

    /**
     * A null option falls back to whatsapp_sent_bg. The same list tints the bubble background and
     * the tail image, so the two always match.
     */
    override fun applyBubbleTint(colorOption: ColorOption?) {
        val tint = colorOption?.colorStateList
            ?: ColorStateList.valueOf(context.getColor(R.color.whatsapp_sent_bg))
        binding.textViewContainer.backgroundTintList = tint
        binding.tailImageView.imageTintList = tint
    }

    /**
     * A null option leaves the colour bindMessageText set. A non-null one overrides it, but only
     * if this runs after bindMessageText.
     */
    override fun bindTextStyle(colorOption: ColorOption?) {
        colorOption?.also { textView.setTextColor(it.color) }
    }

    /**
     * Selection is always allowed, and the hooks below are no-ops for this holder.
     */
    override fun canSelect() = true

    override fun onClick() = Unit

    override fun onStyleChanged(colorOption: ColorOption?) = Unit

    override fun onDetach() = Unit

    override fun isHighlighted(): Boolean = false

    override fun onImageLoaded(
        position: Int,
        bitmap: Bitmap?,
    ) = Unit

    override fun onSenderBound(
        user: User?,
    ) = Unit

    /**
     * Picks the BACKGROUND_RIGHT and TEXT_RIGHT options with ofType. If ofType yields null, the
     * bubble gets the default sent tint and the text colour is left alone.
     */
    override fun setReactions(colors: List<ColorOption>) {
        applyBubbleTint(colors.ofType(ColorType.BACKGROUND_RIGHT))
        bindTextStyle(colors.ofType(ColorType.TEXT_RIGHT))
    }

    /**
     * Passes the label to showReaction, the same call init makes with null.
     */
    override fun showHint(label: String?) =
        reactionTextView.showReaction(label)

    override fun onSelectionCleared() = Unit

    /**
     * Nothing is released on unbind, so the next bind must overwrite every view state it relies
     * on.
     */
    override fun onUnbind() = Unit
}
