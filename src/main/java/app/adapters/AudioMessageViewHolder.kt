/*
 * Renders one audio message row in a chat list, using either an incoming layout
 * (MessageItemBinding) or an outgoing one (SentAudioItemBinding), and animates playback progress
 * on a timer. The private constructor stores a view type and a binding typed as Any. Every view
 * accessor and bind method switches on that type and casts the binding, so the type and the
 * binding class must always match. The list adapter drives the holder through the ViewBindable and
 * InfoViewHolder callbacks. bindMessage sets text sizes, duration, time and tail; bindStatusIcon
 * sets delivery ticks on sent rows; bindSenderName, bindDateSeparator and updateMargins handle the
 * rest. Playback state lives in isPlaying and in a main-thread Handler that re-posts a runnable
 * every 100 ms to advance both progress bars.
 */
package app.adapters

import app.holders.InfoViewHolder
import app.holder.*
import zb.TextFormatter
import dates.DateUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.imageutils.c_2
import com.google.android.material.imageview.ShapeableImageView
import com.masoudss.lib.WaveformSeekBar
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageApp
import com.ixlefen.iwhats.models.MessageStatus
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import app.bindings.MessageItemBinding
import app.bindings.SentAudioItemBinding
import app.chat.message.Corner
import app.holders.ViewBindable
import app.model.ColorOption
import app.model.DateTimeSeparator
import app.model.Message
import app.model.TextSizeConfig
import app.model.User
import kotlin.random.Random

/**
 * ViewHolder for WhatsApp audio messages, received and sent.
 */
class AudioMessageViewHolder private constructor(
    private val viewType: Int,
    private val binding: Any,
    root: View
) : RecyclerView.ViewHolder(root),
    ViewBindable, InfoViewHolder {

    /**
     * True while the tick loop is running; togglePlayback flips it, and updatePlayback clears it
     * when the seek bar reaches its maximum.
     */
    private var isPlaying = false
    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread and can touch the
     * seek bar views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held as one instance per holder, so handler.removeCallbacks in togglePlayback can find and
     * cancel the tick that updatePlayback posted; a new lambda built at each call would not match
     * the pending one.
     */
    private val progressRunnable = when (viewType) {
        TYPE_RECEIVED -> Runnable { updatePlayback() }
        else -> Runnable { updatePlayback() } // for type 1 (sent)
    }

    /**
     * Every switch in this class tests only for TYPE_RECEIVED and treats any other value as a sent
     * row.
     */
    companion object {
        private const val TYPE_RECEIVED = 0
        private const val TYPE_SENT = 1
    }

    // Secondary constructor for received audio messages
    constructor(binding: MessageItemBinding) : this(
        viewType = TYPE_RECEIVED,
        binding = binding,
        root = binding.root
    )

    // Secondary constructor for sent audio messages
    constructor(binding: SentAudioItemBinding) : this(
        viewType = TYPE_SENT,
        binding = binding,
        root = binding.root
    )

    /**
     * Runs after a secondary constructor has supplied viewType and binding. The view properties
     * declared below are computed getters with no backing field, so reading them here, before
     * their declarations, is valid.
     */
    init {
        // Only the sent layout's content container is forced visible; the received layout's
        // content view is left untouched.
        if (viewType != TYPE_RECEIVED) {
            contentView.visibility = View.VISIBLE
        }
        // Both view types share the same toggle: each click switches between play and pause.
        playButton.setOnClickListener {
            when (viewType) {
                TYPE_RECEIVED -> togglePlayback()
                else -> togglePlayback() // for type 1 (sent)
            }
        }
        // Fills the waveform with 100 random bar heights from 1 to 9, because the upper bound of
        // Random.nextInt is exclusive. The shape is decorative and differs for each holder
        // instance.
        waveformSeekBar.setSampleFrom(IntArray(100) { Random.nextInt(1, 10) }.copyOf(100))
        // Passes this holder, through which getSeekBar is reachable, and the view type to the
        // listener.
        waveformSeekBar.onProgressChanged = WaveformSeekListener(this, viewType)
        // Starts with the reaction view cleared, by calling showReaction with null.
        initBindings()
    }

    // Views resolved from the binding of the current view type
    private val waveformSeekBar: WaveformSeekBar
        get() = when (viewType) {
            // Each accessor re-resolves the view on every call by casting binding to the class
            // that matches viewType; a mismatched pair would throw ClassCastException here.
            TYPE_RECEIVED -> (binding as MessageItemBinding).waveformSeekbar as WaveformSeekBar
            else -> (binding as SentAudioItemBinding).waveformSeekbar
        }

    /**
     * Clicks on this button are wired in init; togglePlayback swaps its icon between play and
     * pause.
     */
    private val playButton: ImageButton
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).playButton as ImageButton
            else -> (binding as SentAudioItemBinding).playButton
        }

    /**
     * Its progress and max drive the tick loop: updatePlayback stops when progress reaches max.
     */
    private val seekbar: SeekBar
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).seekbar as SeekBar
            else -> (binding as SentAudioItemBinding).seekbar
        }

    /** The seek bar WaveformSeekListener moves along with the waveform. */
    fun getSeekBar(): SeekBar = seekbar

    /**
     * Public so code outside the holder can reach the avatar; setAvatar below sets its image and
     * visibility.
     */
    val avatarImageView: ShapeableImageView
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).avatarImageView
            else -> (binding as SentAudioItemBinding).avatarImageView
        }

    private val reactionTextView: DisabledEmojiEditText
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).reactionTextView
            else -> (binding as SentAudioItemBinding).reactionTextView
        }

    /**
     * This is contentLayout on received rows and contentContainer on sent rows; getClickableView
     * and getBubbleView both return it.
     */
    override val contentView: View
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).contentLayout as LinearLayout
            else -> (binding as SentAudioItemBinding).contentContainer
        }

    private val timeTextView: TextView
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).timeTextView
            else -> (binding as SentAudioItemBinding).timeTextView
        }

    private val separatorTextView: TextView
        get() = when (viewType) {
            TYPE_RECEIVED -> (binding as MessageItemBinding).separatorTextView
            else -> (binding as SentAudioItemBinding).separatorTextView
        }

    /**
     * Caption text goes to the reaction view, the same view that initBindings clears.
     */
    override fun bindCaption(subtitle: String?) = reactionTextView.showReaction(subtitle)
    override fun isSwipeEnabled() = false
    /**
     * Any view type other than TYPE_RECEIVED counts as outgoing.
     */
    override fun isOutgoing() = when (viewType) {
        TYPE_RECEIVED -> false
        else -> true
    }

    override fun onUnbind() {}
    override fun onReset() {}
    override fun onDisplayed() {}

    override fun isReactionEnabled() = true

    override fun getClickableView(): View = contentView

    override fun isAvatarEnabled() = true

    override fun onSenderUpdated(message: Message, oldSender: User?, newSender: User?) {}
    override fun onMessageUpdated(old: Message, new: Message, sender: User?) {}
    override fun getContext(): Context = itemView.context
    /**
     * A null bitmap falls back to the default avatar drawable, so after this call a recycled
     * holder does not keep the previous row's picture.
     */
    override fun setAvatar(visibility: Int, image: Bitmap?) {
        avatarImageView.visibility = visibility
        avatarImageView.run {
            image?.let { setImageBitmap(it) } ?: setImageResource(R.drawable.ic_messages_default_avatar)
        }
    }

    private fun initBindings() = reactionTextView.showReaction(null)

    /**
     * Pausing removes the pending tick, so both bars stop where they are. Playing calls
     * updatePlayback once, and that call then re-posts itself.
     */
    private fun togglePlayback() {
        if (isPlaying) {
            isPlaying = false
            playButton.setImageResource(R.drawable.ic_play_fill)
            handler.removeCallbacks(progressRunnable)
        } else {
            isPlaying = true
            playButton.setImageResource(R.drawable.ic_pause_fill)
            updatePlayback()
        }
    }

    /**
     * Each tick does one step. While seekbar.progress is below max, both bars advance by one and
     * the next tick is posted 100 ms later; with a max of 100, a run from zero takes 100 ticks, or
     * about 10 seconds. At max, both bars rewind to zero, the loop stops and the play icon
     * returns. Pressing play at the end therefore only rewinds and does not advance.
     */
    private fun updatePlayback() {
        if (seekbar.progress < seekbar.max) {
            seekbar.progress += 1
            // The waveform moves by the same step as the seek bar on each tick.
            waveformSeekBar.apply {
                progress += 1.0F
            }
            handler.postDelayed(progressRunnable, 100)
        } else {
            seekbar.progress = 0
            waveformSeekBar.progress = 0F
            isPlaying = false
            playButton.setImageResource(R.drawable.ic_play_fill)
        }
    }

    override fun onPressCleared() {}

    /**
     * A null separator hides the container. Otherwise the container is shown and the label is
     * chosen from the separator type: a fixed string for today or yesterday, a formatted date for
     * other days.
     */
    override fun bindDateSeparator(separator: DateTimeSeparator?) {
        when (viewType) {
            TYPE_RECEIVED -> {
                val binding = binding as MessageItemBinding
                if (separator != null) {
                    val view = binding.separatorContainer
                    view.visibility = View.VISIBLE
                    val date = separator.date
                    // Received rows write the label through the binding field directly; sent rows
                    // go through the separatorTextView accessor, which resolves to the same kind
                    // of field on the sent binding.
                    binding.separatorTextView.text = when (separator.type) {
                        DateTimeSeparatorType.TODAY -> itemView.context.getText(R.string.today)
                        DateTimeSeparatorType.YESTERDAY -> itemView.context.getText(R.string.yesterday)
                        DateTimeSeparatorType.OTHER -> DateUtils.now().run {
                            // A date in the current year, or one not before now, shows as weekday
                            // plus day and month. A date before now in another year adds the year,
                            // using the dd MMM yyyy form.
                            if (DateUtils.isSameYear(this, date) || !DateUtils.isBefore(date, this)) DateUtils.format(date, "EEE, dd MMM")
                            else DateUtils.format(date, "dd MMM yyyy")
                        }
                        else -> return
                    }
                }
                else {
                    // GONE, not INVISIBLE, so a row without a separator takes up no space.
                    val view = binding.separatorContainer
                    view.visibility = View.GONE
                }
            }
            else -> {
                if (separator != null) {
                    val view = (binding as SentAudioItemBinding).separatorContainer
                    view.visibility = View.VISIBLE
                    val date = separator.date
                    separatorTextView.text = when (separator.type) {
                        DateTimeSeparatorType.TODAY -> itemView.context.getText(R.string.today)
                        DateTimeSeparatorType.YESTERDAY -> itemView.context.getText(R.string.yesterday)
                        DateTimeSeparatorType.OTHER -> DateUtils.now().run {
                            // Same year rule as for received rows: either the same year or a date
                            // not before now drops the year from the label.
                            if (DateUtils.isSameYear(this, date) || !DateUtils.isBefore(date, this)) DateUtils.format(date, "EEE, dd MMM")
                            else DateUtils.format(date, "dd MMM yyyy")
                        }
                        else -> return
                    }
                }
                else {
                    // Hidden with GONE, so a sent row without a separator takes up no space.
                    val view = (binding as SentAudioItemBinding).separatorContainer
                    view.visibility = View.GONE
                }
            }
        }
    }

    override fun getAppearanceEditText(): DisabledEmojiEditText = reactionTextView
    override fun getBubbleView(): View = contentView
    /**
     * Fixed to WhatsApp; its default text sizes are the base values that the sizeConfig offsets
     * are added to in bindMessage.
     */
    private val messageApp: MessageApp
        get() = MessageApp.WHATSAPP

    override fun bindMessage(
        message: Message,
        tail: Boolean,
        sizeConfig: TextSizeConfig?
    ) {
        // When tail is false, the tail views become INVISIBLE rather than GONE, so the bubble
        // keeps the tail's space and rows stay aligned.
        val tailVisibility = if (tail) View.VISIBLE else View.INVISIBLE
        when (viewType) {
            TYPE_RECEIVED -> {
                val binding = binding as MessageItemBinding
                // A null sizeConfig leaves every text size as it is. Otherwise each size is the
                // messageApp default plus the configured offset, passed through c_2.n and applied
                // in dip units.
                if (sizeConfig != null) {
                    val bottomSize = c_2.n(messageApp.defaultBottomTextSize()
                            + sizeConfig.bottomTextSize)
                    val nameSize = c_2.n(messageApp.defaultUserNameTextSize()
                            + sizeConfig.userNameTextSize)
                    binding.nameTextView.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameSize)
                        // The emoji size starts from its own default but uses the user name
                        // offset, passed through c_2.l with the context.
                        setEmojiSize(c_2.l(itemView.context, messageApp.defaultUserNameEmojiTextSize()
                                + sizeConfig.userNameTextSize).toInt())
                    }
                    val separatorSize = c_2.n(messageApp.defaultSeparatorTextSize()
                            + sizeConfig.separatorTextSize)
                    binding.separatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, separatorSize)
                    binding.timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomSize)
                    binding.durationTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomSize)
                }

                // The duration is read from the message's file path and formatted by
                // TextFormatter.
                binding.durationTextView.text = TextFormatter.getDuration(message.getPath()).let { TextFormatter.formatDuration(it) }
                // A null date leaves the time text null, so the view shows no time.
                binding.timeTextView.text = message.getDate()?.run {  DateUtils.format(this, "HH:mm") }

                // The forwarded flag chooses both the microphone icon and the seek bar thumb tint.
                // If forwarded, the thumb takes the seen-tick color and the icon is the listened
                // one; otherwise the thumb is system green and the icon is the plain one.
                val isForwarded = message.isForwarded()
                binding.accessoryImageView.setImageResource(
                    if (isForwarded) {
                        (binding.seekbar as SeekBar)
                            .thumbTintList = ColorStateList.valueOf(getContext().getColor(R.color.whatsapp_seen_double_tick))
                        R.drawable.ic_whatsapp_micro_received_listened
                    } else {
                        (binding.seekbar as SeekBar)
                            .thumbTintList = ColorStateList.valueOf(getContext().getColor(R.color.systemGreen))
                        R.drawable.ic_whatsapp_micro_received
                    }
                )
                binding.tailImageView.visibility = tailVisibility
                binding.tailShadowImageView.visibility = tailVisibility
            }

            else -> {
                // The sent layout has no name view, so only the duration, separator and time sizes
                // are applied.
                val binding = binding as SentAudioItemBinding
                if (sizeConfig != null) {
                    val bottomSize = c_2.n(messageApp.defaultBottomTextSize()
                            + sizeConfig.bottomTextSize)
                    binding.durationTextView
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomSize)
                    val separatorSize = c_2.n(messageApp.defaultSeparatorTextSize()
                            + sizeConfig.separatorTextSize)
                    separatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, separatorSize)
                    timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bottomSize)
                }

                // Duration and time follow the same rules as on received rows, with a null date
                // giving a null time text.
                binding.durationTextView.text = TextFormatter.getDuration(message.getPath()).let { TextFormatter.formatDuration(it) }
                timeTextView.text = message.getDate()?.run {  DateUtils.format(this, "HH:mm") }
                binding.tailShadowImageView.visibility = tailVisibility
                binding.tailImageView.visibility = tailVisibility
            }
        }
    }

    override fun bindStatusIcon(
        message: Message,
        tail: Boolean,
        hideStatus: Boolean,
        senderAvatar: Bitmap?,
        isLast: Boolean,
        colorList: List<ColorOption>
    ) {
        // Received rows return at once; only sent rows show a delivery status.
        when (viewType) {
            TYPE_RECEIVED -> return
            else -> {
                val binding = (binding as SentAudioItemBinding)
                // The not-sent marker is hidden and the end margin reset to dp10 first. FAILED
                // below shows the marker and raises the margin to dp16, and a recycled holder
                // would otherwise keep both.
                binding.notSentImageView.visibility = View.GONE
                binding.contentContainer.layoutParams =
                    (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginEnd = dimen(R.dimen.dp10).toInt()
                    }
                // The status chooses the drawable at the end of the time text. SENDING and FAILED
                // use the sending icon, SENT a single check, and DELIVERY and SEEN a double check.
                // All are tinted gray except SEEN, which uses the seen-tick color. Any other
                // status returns and leaves the previous drawable in place.
                when (message.getStatus()) {
                    // CUSTOM removes every compound drawable, so only the time text shows.
                    MessageStatus.CUSTOM -> {
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    MessageStatus.SENDING -> {
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null), null
                            )
                        TextViewCompat
                            .setCompoundDrawableTintList(
                                timeTextView, ColorStateList.valueOf(
                                    ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                                )
                            )
                    }
                    MessageStatus.SENT -> {
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_single_check, null), null
                            )
                        TextViewCompat
                            .setCompoundDrawableTintList(
                                timeTextView, ColorStateList.valueOf(
                                    ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                                )
                            )
                    }
                    MessageStatus.DELIVERY -> {
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null), null
                            )
                        TextViewCompat
                            .setCompoundDrawableTintList(
                                timeTextView, ColorStateList.valueOf(
                                    ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                                )
                            )
                    }
                    MessageStatus.SEEN -> {
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_double_check, null), null
                            )
                        TextViewCompat
                            .setCompoundDrawableTintList(
                                timeTextView, ColorStateList.valueOf(
                                    ContextCompat.getColor(itemView.context, R.color.whatsapp_seen_double_tick)
                                )
                            )
                    }
                    // Failed rows show the not-sent marker and widen the end margin from dp10 to
                    // dp16.
                    MessageStatus.FAILED -> {
                        binding.notSentImageView.visibility = View.VISIBLE
                        timeTextView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_whatsapp_sending, null), null
                            )
                        TextViewCompat
                            .setCompoundDrawableTintList(
                                timeTextView, ColorStateList.valueOf(
                                    ContextCompat.getColor(itemView.context, R.color.whatsapp_message_status_icon_gray)
                                )
                            )
                        binding.contentContainer.layoutParams =
                            (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginEnd = dimen(R.dimen.dp16).toInt()
                            }
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Only received rows show a sender. A null sender hides the name with GONE; otherwise the name
     * text and the sender's color are applied and the view is shown.
     */
    override fun bindSenderName(sender: User?) {
        when (viewType) {
            TYPE_RECEIVED -> {
                val binding = binding as MessageItemBinding
                binding.nameTextView.apply {
                    if (sender == null) {
                        visibility = View.GONE
                    } else {
                        val name = sender.name
                        setText(name)
                        val color = sender.getColorValue()
                        setTextColor(color)
                        visibility = View.VISIBLE
                    }
                }
            }

            else -> return
        }
    }
    /**
     * The vertical gap depends on how many corners join this bubble to its neighbours. With none,
     * both margins use the 4.25 value passed through c_2.l. With one, that value goes only on the
     * side away from the join. With two or more, both margins use the 0 value. For example, one
     * corner whose joinsAbove is true gives the zero value on top and the 4.25 value at the
     * bottom.
     */
    override fun updateMargins(corners: List<Corner>) {
        when (viewType) {
            TYPE_RECEIVED -> {
                val binding = binding as MessageItemBinding
                val messageText = c_2.l(itemView.context, 4.25F).toInt()
                val normal = c_2.l(itemView.context, 0F).toInt()
                val params = binding.containerView.layoutParams as ViewGroup.MarginLayoutParams
                when (corners.size) {
                    0 -> {
                        params.topMargin = messageText
                        params.bottomMargin = messageText
                    }
                    1 -> {
                        when (corners.first().joinsAbove()) {
                            true -> {
                                params.apply {
                                    bottomMargin = messageText
                                    topMargin = normal
                                }
                            }
                            else -> {
                                params.apply {
                                    topMargin = messageText
                                    bottomMargin = normal
                                }
                            }
                        }
                    }
                    else -> {
                        params.apply {
                            topMargin = normal
                            bottomMargin = normal
                        }
                    }
                }
                // Assigning layoutParams back makes the view request a layout with the changed
                // margins.
                binding.containerView.layoutParams = params
            }

            else -> {
                val message = c_2.l(itemView.context, 4.25F).toInt()
                val normal = c_2.l(itemView.context, 0F).toInt()
                val params = (binding as SentAudioItemBinding).container
                    .layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    when (corners.size) {
                        0 -> {
                            params.topMargin = message
                            params.bottomMargin = message
                        }
                        1 -> {
                            // Same rule as for received rows: a join above removes the top gap and
                            // keeps the bottom one, and a join below does the reverse.
                            when (corners.first().joinsAbove()) {
                                true -> {
                                    params.apply {
                                        bottomMargin = message
                                        topMargin = normal
                                    }
                                }
                                else -> {
                                    params.apply {
                                        topMargin = message
                                        bottomMargin = normal
                                    }
                                }
                            }
                        }
                        else -> {
                            params.apply {
                                topMargin = normal
                                bottomMargin = normal
                            }
                        }
                    }
                    (binding as SentAudioItemBinding).container.layoutParams = params
                }
            }
        }
    }
}
