package app.adapters

import app.item.ItemBinding
import holders.MessageViewBinder
import app.holders.InfoViewHolder
import app.holder.*
import com.facebook.imageutils.c_2
import com.ixlefen.iwhats.models.ColorType
import dates.DateUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.models.MessageStatus
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import app.bindings.CallBinding
import app.bindings.ReceivedStickerItemBinding
import app.chat.message.Corner
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.TextSizeConfig
import app.model.User

class MessageViewHolder2 : RecyclerView.ViewHolder, MessageViewBinder, InfoViewHolder {

    // Tells which of the three bindings this holder wraps
    val viewType: Int
    val binding: Any
    // Top padding of the type-0 text view as inflated, put back when a name is shown again
    private var textTopPadding = 0

    /**
     * Wraps an ItemBinding as view type 2, the only type that isOutgoing reports as outgoing. Like
     * the other two constructors, it sets viewType and binding before any getter runs, because
     * every getter casts binding according to viewType.
     */
    constructor(binding: ItemBinding) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        getClickableView().visibility = View.VISIBLE
        setupViews()
    }
    /**
     * Wraps a CallBinding as view type 0. The text view's top padding is read here, as inflated
     * and before bindSenderName can change it, so that the padding can be put back later.
     */
    constructor(binding: CallBinding) : super(binding.rootView) {
        this.viewType = 0
        this.binding = binding
        textTopPadding = getTextView().paddingTop
        getClickableView().visibility = View.VISIBLE
        setupViews()
    }
    /**
     * Wraps a ReceivedStickerItemBinding as view type 1, which is drawn as incoming and with a
     * tail.
     */
    constructor(binding: ReceivedStickerItemBinding) : super(binding.rootView) {
        this.viewType = 1
        this.binding = binding
        getClickableView().visibility = View.VISIBLE
        setupViews()
    }

    /**
     * A null separator hides the whole separator row. A non-null one shows the row and fills its
     * label; only the TODAY, YESTERDAY and OTHER types set text.
     */
    override fun bindDateSeparator(separator: DateTimeSeparator?) {
        if (separator != null) {
            getSeparatorContainer().visibility = View.VISIBLE
            val date = separator.date
            when(separator.type) {
                DateTimeSeparatorType.TODAY -> {
                    getSeparatorTextView().text = itemView.context.getText(R.string.today)
                    // Returns early so the OTHER formatting below cannot overwrite the fixed
                    // label.
                    return
                }
                DateTimeSeparatorType.YESTERDAY -> {
                    getSeparatorTextView().text = itemView.context.getText(R.string.yesterday)
                    return
                }
                DateTimeSeparatorType.OTHER -> {
                    val current = DateUtils.now()
                    // A date keeps the short weekday form when it is in the current week or when
                    // isEarlierYear does not report it as earlier than now. So a date from last
                    // year that still falls in this week reads as a weekday, and older ones get
                    // the full day, month and year.
                    if (DateUtils.isSameWeek(current, date) || !DateUtils.isEarlierYear(date, current)) {
                        getSeparatorTextView().text = DateUtils.format(date, "EEE, dd MMM")
                    } else {
                        getSeparatorTextView().text = DateUtils.format(date, "dd MMM yyyy")
                    }
                }
                else -> {}
            }
        } else {
            getSeparatorContainer().visibility = View.GONE
        }
    }

    /**
     * Avatar loading, recycling, bind end, attach and detach need no work for this holder, so
     * these callbacks do nothing.
     */
    override fun onAvatarLoaded(index: Int, avatar: Bitmap?) {}

    override fun onRecycled() {}

    override fun onBindEnd() {}

    override fun onAttached() {}

    override fun onDetached() {}

    /**
     * This holder never reports a selected state.
     */
    override fun isSelected(): Boolean {
        return false
    }

    /**
     * Fixed to WhatsApp; bindMessage uses it as the source of every default text size that the
     * TextSizeConfig offsets are added to.
     */
    fun getMessageApp(): MessageApp {
        return MessageApp.WHATSAPP
    }

    override val context: Context get() = itemView.context

    /**
     * Types 0 and 1 are incoming; every other value, meaning type 2, is outgoing.
     */
    override fun isOutgoing(): Boolean {
        return when(this.viewType) {
            0 -> false
            1 -> false
            else -> true
        }
    }

    /**
     * Returns the top-level layout of whichever binding is held; applyMargins changes its layout
     * params.
     */
    fun getRootLayout(): ConstraintLayout {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).rootView
            1 -> (this.binding as ReceivedStickerItemBinding).rootView
            else -> (this.binding as ItemBinding).root
        }
    }

    /**
     * Called only from the type-1 and type-2 paths of bindMessage and from the type-2 path of
     * updateStatusIcon, which are the bindings that have a gif view.
     */
    fun getGifView(): FakeGifView {
        return when(this.viewType) {
            1 -> (this.binding as ReceivedStickerItemBinding).gifView
            else -> (this.binding as ItemBinding).gifView as FakeGifView
        }
    }

    /**
     * The contact or invite label of a call binding; only the type-0 branch of bindMessage uses
     * it.
     */
    fun getMessageTextView(): TextView {
        return (this.binding as CallBinding).messageTextView
    }

    /**
     * Type 0 takes the name from the call binding, and any other type takes it from the sticker
     * binding. Only the type-0 and type-1 branches of bindSenderName and bindMessage call it.
     */
    fun getNameTextView(): DisabledEmojiEditText {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).nameTextView as DisabledEmojiEditText
            else -> (this.binding as ReceivedStickerItemBinding).nameTextView
        }
    }

    fun getSeparatorTextView(): TextView {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).separatorTextView as TextView
            1 -> (this.binding as ReceivedStickerItemBinding).separatorTextView
            else -> (this.binding as ItemBinding).separatorTextView as TextView
        }
    }

    fun getSeparatorContainer(): ConstraintLayout {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).separatorContainer
            1 -> (this.binding as ReceivedStickerItemBinding).separatorContainer
            else -> (this.binding as ItemBinding).separatorContainer as ConstraintLayout
        }
    }

    /**
     * The bubble tail exists on the call and sticker bindings only, and only their branches of
     * bindMessage and applyBackgroundTint use it.
     */
    fun getTailImageView(): ImageView {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).tailImageView as ImageView
            else -> (this.binding as ReceivedStickerItemBinding).tailImageView
        }
    }

    fun getTailShadowImageView(): ImageView {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).tailShadowImageView as ImageView
            else -> (this.binding as ReceivedStickerItemBinding).tailShadowImageView
        }
    }

    /**
     * The main text of a call binding. It is used by the type-0 constructor and by the type-0
     * branches of bindSenderName, applyTextColor and bindMessage.
     */
    fun getTextView(): DisabledEmojiEditText {
        return (this.binding as CallBinding).textView as DisabledEmojiEditText
    }

    fun getTimeTextView(): TextView {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).timeTextView
            1 -> (this.binding as ReceivedStickerItemBinding).timeTextView
            else -> (this.binding as ItemBinding).timeTextView as TextView
        }
    }

    /**
     * Each constructor makes this view visible, and getView returns it as the holder's public
     * view.
     */
    override fun getClickableView(): View {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).clickableView
            1 -> (this.binding as ReceivedStickerItemBinding).clickableView
            else -> (this.binding as ItemBinding).clickableView as View
        }
    }

    override fun getReactionTextView(): DisabledEmojiEditText {
        return when(this.viewType) {
            0 -> (this.binding as CallBinding).reactionTextView as DisabledEmojiEditText
            1 -> (this.binding as ReceivedStickerItemBinding).reactionTextView
            else -> (this.binding as ItemBinding).reactionTextView as DisabledEmojiEditText
        }
    }

    /**
     * Run at the end of every constructor, so the reaction label starts cleared before the first
     * bind.
     */
    fun setupViews() {
        getReactionTextView().showReaction(null)
    }


    /**
     * Only types 0 and 1 show a sender name; type 2 ignores the user.
     */
    override fun bindSenderName(user: User?) {
        when(this.viewType) {
            0 -> {
                // With no name above it, the text gets a smaller fixed top padding so that the
                // bubble does not keep an empty gap where the name would be.
                if (user == null) {
                    getNameTextView().visibility = View.GONE
                    getTextView().setPaddingDirect(getTextView().paddingLeft,
                        c_2.l(itemView.context, 6.0f).toInt(),
                        getTextView().paddingRight,
                        getTextView().paddingBottom
                    )
                    getTextView().minimumHeight = c_2.l(itemView.context, 24.0f).toInt()
                } else {
                    // When a name is shown again on a recycled holder, the padding saved in the
                    // constructor is restored so the text sits below the name.
                    getTextView().setPaddingDirect(getTextView().paddingLeft,
                        textTopPadding,
                        getTextView().paddingRight,
                        getTextView().paddingBottom
                    )
                    getTextView().minimumHeight = c_2.l(itemView.context, 24.0f).toInt()
                    getNameTextView().setText(user.name)
                    getNameTextView().setTextColor(user.getColorValue())
                    getNameTextView().visibility = View.VISIBLE
                }
            }
            1 -> {
                // The sticker type hides the whole name layout, not just the label, so no empty
                // row stays above the sticker.
                if (user == null) {
                    (this.binding as ReceivedStickerItemBinding).nameLayout.visibility = View.GONE
                } else {
                    getNameTextView().setTextColor(user.getColorValue())
                    getNameTextView().setText(user.name)
                    (this.binding as ReceivedStickerItemBinding).nameLayout.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only the call type is tinted. A null option falls back to the WhatsApp received-bubble
     * colour, and the same list goes to both the bubble and the tail so that they always match.
     */
    override fun applyBackgroundTint(bubbleColor: ColorOption?) {
        when(this.viewType) {
            0 -> {
                var color = bubbleColor?.colorStateList
                color = color ?: ColorStateList.valueOf(context.getColor(R.color.whatsapp_received_bg))
                (this.binding as CallBinding).contentLayout.backgroundTintList = color
                getTailImageView().imageTintList = color
            }
        }
    }

    /**
     * The call type reports no tail, and the sticker and outgoing types report one.
     */
    override fun hasTail(): Boolean {
        return when(this.viewType) {
            0 -> false
            else -> true
        }
    }
    /**
     * Bubble, colour, message and reaction change callbacks are no-ops for this holder.
     */
    override fun onBubbleChanged(bubbleColor: ColorOption?) {}
    override fun onColorChanged(color: ColorOption?) {}
    override fun onMessageChanged(old: Message, new: Message, sender: User?) {}


    /**
     * Reuses the reaction label to show the given string; bindMessage passes the message caption
     * here for the call type. A null value goes to showReaction, the same call that setupViews
     * uses to clear the label.
     */
    override fun bindPhone(phone: String?) {
        getReactionTextView().showReaction(phone)
    }

    /**
     * Only the call type takes a text colour, and a null option leaves the current colour
     * unchanged.
     */
    override fun applyTextColor(textColor: ColorOption?) {
        when(this.viewType) {
            0 -> {
                if (textColor != null) {
                    getTextView().setTextColor(textColor.color)
                }
            }
        }
    }


    /**
     * Picks the left-side background and text colour options from the list with ofType and hands
     * them to the two apply methods. Whatever ofType returns, including a null result, is passed
     * on unchanged.
     */
    override fun setReactions(reactions: List<ColorOption>) {
        applyBackgroundTint(reactions.ofType(ColorType.BACKGROUND_LEFT))
        applyTextColor(reactions.ofType(ColorType.TEXT_LEFT))
    }

    override fun onReactionAdded(message: Message, oldUser: User?, user: User?) {}

    /**
     * Only the outgoing type 2 shows a status icon; types 0 and 1 ignore every argument.
     */
    override fun updateStatusIcon(
        message: Message,
        isLastMessage: Boolean,
        isGroupChat: Boolean,
        statusColor: Bitmap?,
        isCharging: Boolean,
        colorList: List<ColorOption>
    ) {
        when(this.viewType) {
            0 -> {}
            1 -> {}
            else -> {
                ((this.binding as ItemBinding).notSentImageView as ImageView).visibility = View.GONE
                val layoutStar = getGifView().layoutParams
                val marginParams = layoutStar as? ViewGroup.MarginLayoutParams
                marginParams?.let {
                    it.marginEnd = dimen(R.dimen.dp10).toInt()
                    getGifView().layoutParams = it
                }

                // Each status sets a drawable at the end of the time label and tints it. CUSTOM
                // removes the drawable, and any other status leaves the previous drawable as it
                // was.
                when(message.status) {
                    MessageStatus.SENDING -> {
                        val drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null)
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                        val color = ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                        TextViewCompat.setCompoundDrawableTintList(getTimeTextView(), ColorStateList.valueOf(color))
                    }
                    // FAILED draws the same sending clock as SENDING, adds the not-sent icon and
                    // pushes the gif margin out to dp16 to make room for it.
                    MessageStatus.FAILED -> {
                        ((this.binding as ItemBinding).notSentImageView as ImageView).visibility = View.VISIBLE
                        val drawable = ResourcesCompat.getDrawable(itemView.resources,
                            R.drawable.ic_whatsapp_sending, null)
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                        val color = ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                        TextViewCompat.setCompoundDrawableTintList(getTimeTextView(), ColorStateList.valueOf(color))

                        val layoutStar = getGifView().layoutParams
                        val marginParams = layoutStar as? ViewGroup.MarginLayoutParams
                        marginParams?.let {
                            it.marginEnd = dimen(R.dimen.dp16).toInt()
                            getGifView().layoutParams = it
                        }
                    }
                    MessageStatus.SENT -> {
                        val drawable = ResourcesCompat.getDrawable(itemView.resources,
                            R.drawable.ic_whatsapp_single_check, null)
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                        val color = ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                        TextViewCompat.setCompoundDrawableTintList(getTimeTextView(), ColorStateList.valueOf(color))
                    }
                    // SEEN is the only status tinted with the seen-tick colour; SENT, DELIVERY,
                    // SENDING and FAILED use the grey status colour.
                    MessageStatus.SEEN -> {
                        val drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null)
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                        val color = ContextCompat.getColor(itemView.context, R.color.whatsapp_seen_double_tick)
                        TextViewCompat.setCompoundDrawableTintList(getTimeTextView(), ColorStateList.valueOf(color))
                    }
                    MessageStatus.DELIVERY -> {
                        val drawable = ResourcesCompat.getDrawable(itemView.resources,
                            R.drawable.ic_whatsapp_double_check, null)
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                        val color = ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                        TextViewCompat.setCompoundDrawableTintList(getTimeTextView(), ColorStateList.valueOf(color))
                    }
                    MessageStatus.CUSTOM -> {
                        getTimeTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getView(): View {
        return getClickableView()
    }

    /**
     * Fills the views of whichever binding is held. Each type first applies the optional size
     * offsets and then its content; the time label is always set, so a null date clears it.
     */
    override fun bindMessage(
        message: Message,
        isLastMessage: Boolean,
        whatsappConfigs: TextSizeConfig?
    ) {
        // Tails show only on the last message. INVISIBLE rather than GONE keeps their space, so
        // bubbles in a run stay aligned.
        val v = if (isLastMessage) View.VISIBLE else View.INVISIBLE
        when(this.viewType) {
            0 -> {
                whatsappConfigs?.let {
                    // The main text is one unit larger than the other message-sized labels. For
                    // example, if defaultTextSize returned 15 and the config added 2, the text
                    // view would get 18 and the message and save-contact labels would get 17, each
                    // passed through c_2.n.
                    val textSize = getMessageApp().defaultTextSize() + it.textSize + 1f
                    getTextView()
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, c_2.n(textSize))
                    getNameTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultUserNameTextSize() + it.userNameTextSize))
                    getNameTextView().setEmojiSize(c_2.l(itemView.context,
                        getMessageApp().defaultUserNameEmojiTextSize() + it.userNameTextSize).toInt())
                    getMessageTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultTextSize() + it.textSize))
                    (this.binding as CallBinding).saveContactTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultTextSize() + it.textSize))
                    getSeparatorTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultSeparatorTextSize() + it.separatorTextSize))
                    getTimeTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultBottomTextSize() + it.bottomTextSize))
                }
                // The call type shows message.path as its text.
                getTextView().setText(message.path)

                // Falls back to the stock avatar when the message has no thumbnail, so a recycled
                // view never shows the previous contact's picture.
                val avatar = message.getThumbnailBitmap()
                val avatarView: AppCompatImageView = (this.binding as CallBinding).avatarImageView as ShapeableImageView
                if (avatar != null) {
                    avatarView.setImageBitmap(avatar)
                } else {
                    avatarView.setImageResource(R.drawable.ic_avatar)
                }

                // A visible contact gets the contact label at weight 1 beside the separator and
                // save button. Otherwise the invite label takes weight 2 and the other two views
                // are removed, so the label fills the row alone.
                if (message.isVisible) {
                    val view: View = getMessageTextView()
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    params.weight = 1.0f
                    view.layoutParams = params
                    getMessageTextView().setText(R.string.contact_message)
                    ((this.binding as CallBinding).verticalSeparator as View).visibility = View.VISIBLE
                    (this.binding as CallBinding).saveContactTextView.visibility = View.VISIBLE
                } else {
                    val view: View = getMessageTextView()
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    params.weight = 2.0f
                    view.layoutParams = params
                    getMessageTextView().setText(R.string.invite_to_whatsapp)
                    ((this.binding as CallBinding).verticalSeparator as View).visibility = View.GONE
                    (this.binding as CallBinding).saveContactTextView.visibility = View.GONE
                }
                getTimeTextView().text = message.date?.let { DateUtils.format(it, "HH:mm") }

                getTailShadowImageView().visibility = v
                getTailImageView().visibility = v
                // Also clears the reaction label when the caption is null.
                bindPhone(message.caption)
            }
            // The sticker type sizes only the name, separator and time labels, because it has no
            // message text.
            1 -> {
                whatsappConfigs?.let {
                    getNameTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultUserNameTextSize() + it.userNameTextSize))
                    getNameTextView().setEmojiSize(c_2.l(itemView.context,
                        getMessageApp().defaultUserNameEmojiTextSize() + it.userNameTextSize).toInt())
                    getSeparatorTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultSeparatorTextSize() + it.separatorTextSize))
                    getTimeTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultBottomTextSize() + it.bottomTextSize))
                }
                val gifPath = message.mediaUrl
                // A media URL plays as a gif, and the still image view is made INVISIBLE so that
                // it keeps its size. Without a URL the gif is removed and the still image shows.
                if (gifPath != null) {
                    getGifView().loadGif(gifPath)
                    (this.binding as ReceivedStickerItemBinding).imageView.visibility = View.INVISIBLE
                    getGifView().visibility = View.VISIBLE
                } else {
                    (this.binding as ReceivedStickerItemBinding).imageView.visibility = View.VISIBLE
                    getGifView().visibility = View.GONE
                    val image = message.internalBitmap
                    // A null bitmap leaves whatever image the view already held.
                    if (image != null) {
                        (this.binding as ReceivedStickerItemBinding).imageView.setImageBitmap(image)
                    }
                }
                (this.binding as ReceivedStickerItemBinding).timeTextView.text = message.date?.let { DateUtils.format(it, "HH:mm") }
                getTailShadowImageView().visibility = v
                getTailImageView().visibility = v
            }
            else -> {
                // The outgoing type has no name or body text, so only the separator and time sizes
                // follow the config.
                whatsappConfigs?.let {
                    getSeparatorTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultSeparatorTextSize() + it.separatorTextSize))
                    getTimeTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        c_2.n(getMessageApp().defaultBottomTextSize() + it.bottomTextSize))
                }
                val gifPath = message.mediaUrl
                if (gifPath != null) {
                    getGifView().loadGif(gifPath)
                    ((this.binding as ItemBinding).imageView as ImageView).visibility = View.INVISIBLE
                    getGifView().visibility = View.VISIBLE
                } else {
                    ((this.binding as ItemBinding).imageView as ImageView).visibility = View.VISIBLE
                    getGifView().visibility = View.GONE
                    val image = message.internalBitmap
                    if (image != null) {
                        ((this.binding as ItemBinding).imageView as ImageView).setImageBitmap(image)
                    }
                }
                getTimeTextView().text = message.date?.let { DateUtils.format(it, "HH:mm") }
            }
        }
    }

    /**
     * Sets the vertical margins of the root layout from the neighbouring corners. A margin of
     * topMargin faces a bubble outside the group, and groupSpacing, derived from 0 and so no gap,
     * faces one that joins it. Layout params that are not margin params are left alone.
     */
    override fun applyMargins(prevCorners: List<Corner>) {
        val topMargin = c_2.l(itemView.context, 4.25f).toInt()
        val groupSpacing = c_2.l(itemView.context, 0.0f).toInt()

        (getRootLayout().layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            when (prevCorners.size) {
                // No corners means a standalone bubble, so both sides get the 4.25 spacing.
                0 -> {
                    params.topMargin = topMargin
                    params.bottomMargin = topMargin
                }
                // With one corner, joinsAbove decides which side is joined. For example, true
                // gives top groupSpacing and bottom topMargin, while false swaps them.
                1 -> {
                    val corner = prevCorners.first()
                    when (corner.joinsAbove()) {
                        true -> {
                            params.topMargin = groupSpacing
                            params.bottomMargin = topMargin
                        }
                        else -> {
                            params.topMargin = topMargin
                            params.bottomMargin = groupSpacing
                        }
                    }
                }
                else -> {
                    // Two or more corners put the bubble inside a group, so neither side gets a
                    // gap.
                    params.topMargin = groupSpacing
                    params.bottomMargin = groupSpacing
                }
            }
            // The params are assigned back so that the view picks up the changed margins.
            getRootLayout().layoutParams = params
        }
    }
}
