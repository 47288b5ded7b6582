package hb

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bc.PickerCropEngine
import c9.PictureSelectionConfig
import cf.PickerStyles
import com.facebook.imageutils.BitmapHelper
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.models.DateTimeSeparatorType
import com.ixlefen.iwhats.models.MessageModifier
import com.ixlefen.iwhats.models.MessageStatus
import com.ixlefen.iwhats.models.Separator
import com.ixlefen.iwhats.models.getDateTime
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import com.ixlefen.iwhats.utilities.Keys
import com.vanniktech.emoji.EmojiButton
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import d9.SpacingItemDecoration
import de.hdodenhof.circleimageview.CircleImageView
import h7.Extensions
import h7.Globals
import app.colorpicker.NewUserDialog
import m9.ColorGenerator
import app.bindings.FragmentMessagesCreatorBinding
import app.bindings.FragmentNewUserBinding
import ne.Dates
import q4.ImageLoaderSetup
import app.model.User
import app.separator.UpdateTimeDialog
import app.reactions.Reaction
import app.reactions.ReactionPopup
import app.ads.AdsManager
import app.ui2.ItemSwipeCallback
import app.ui2.PictureSelectionModel
import app.ads2.BaseFragment
import xb.TextInputListener
import y3.PickerImageEngine
import y5.PickerCompressEngine
import zb.MenuUtils
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Screen for composing a chat: messages list, user strip, input bar, banner ad and pickers. The
 * view accessors below are valid only between onCreateView and onDestroyView.
 */
class MessagesCreatorFragment : BaseFragment(R.layout.fragment_messages_creator),
    OnReceiveContentListener, TextInputListener, UsersAdapterListener {
    private var binding: FragmentMessagesCreatorBinding? = null
    private var messagesAdapter: MessagesAdapter? = null
    private var usersAdapter: UsersAdapter? = null
    private var userDialog: NewUserDialog? = null
    var scrollPosition = 0

    // 1: message photo, 2: user avatar, 3: pasted image
    private var requestType: Int = NO_REQUEST

    private var keyboardPopup: EmojiPopup? = null

    // Awaited text edit: 1 edits the text as is, 3 edits it with the flag set
    var pendingTextRequest: Int = NO_REQUEST

    var needsRefresh = false
    var isEditing = false

    private val viewModel: MessagesCreatorViewModel by viewModels()
    private val swipeCallback = ItemSwipeCallback(this, 1)

    private val createUserClickListener = View.OnClickListener {
        val dialog = userDialog ?: return@OnClickListener
        viewModel.saveUser(dialog)
        dialog.dismiss()
    }

    /**
     * Long press sends the trimmed text with the flag true; a plain tap passes false. It returns
     * true even for empty text, which consumes the long press.
     */
    private val sendLongClickListener = View.OnLongClickListener {
        val text = editText.text.toString().trim()
        if (text.isNotEmpty()) {
            // The text is already captured, so clearing is posted to run after the current event
            // rather than during it.
            editText.post { editText.text.clear() }
            showEditedToast(viewModel.addMessage(text, true, null))
        }
        true
    }

    companion object {
        const val NO_REQUEST = 0
    }

    val adViewContainer: FrameLayout
        get() = binding!!.adViewContainer

    val backgroundImageView: ImageView
        get() = binding!!.backgroundImageView

    val editText: EmojiEditText
        get() = binding!!.editText

    val emojiButton: EmojiButton
        get() = binding!!.emojiButton

    val recyclerView: RecyclerView
        get() = binding!!.recyclerView

    val replyImageView: ImageView
        get() = binding!!.replyImageView

    val replySubtitleTextView: DisabledEmojiEditText
        get() = binding!!.replySubtitleTextView

    val replyView: ConstraintLayout
        get() = binding!!.replyView

    val separatorView: View
        get() = binding!!.separator

    val usersRecyclerView: RecyclerView
        get() = binding!!.usersRecyclerView

    /**
     * A VIP flag disables ads outright. Otherwise ads show only after the rewarded-ad cutoff time
     * has passed and AdsManager is initialized. A missing cutoff reads as 0, which has always
     * passed.
     */
    private fun canShowAds(): Boolean {
        val preferences = Globals.preferences
        if (preferences?.getBoolean("is_vip", false) == true) return false
        val now = Calendar.getInstance().timeInMillis
        return now > (Globals.preferences?.getLong("turn_off_ad_by_rewarded_ad", 0L) ?: 0L) &&
            AdsManager.initialized.get()
    }

    override fun setUpAdView() {
        if (!canShowAds()) {
            adViewContainer.visibility = View.GONE
            return
        }
        adView = context?.let { AdView(it) }
        adViewContainer.addView(adView)
        // The banner loads after the container's first layout pass, and only once, because the
        // listener removes itself before loading.
        adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                adViewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadBanner()
            }
        })
    }

    /**
     * Rechecks the same conditions as setUpAdView and tears the banner down when ads are no longer
     * allowed.
     */
    override fun removeAdViewIfNeeded() {
        if (!canShowAds()) {
            adView?.destroy()
            adView = null
            adViewContainer.visibility = View.GONE
        }
    }

    /**
     * A null user opens the dialog in create mode. The dialog is kept in userDialog so avatar
     * picks (request 2) and the create button can reach it.
     */
    fun showUserDialog(user: User?) {
        val ctx = context ?: return
        val act = activity as? AppCompatActivity
        val dialog = NewUserDialog(act, ctx)
        val content = FragmentNewUserBinding.inflate(layoutInflater, null, false).root

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(content)
            window?.setBackgroundDrawable(
                ColorDrawable(
                    ResourcesCompat.getColor(
                        ctx.resources,
                        R.color.clear,
                        null
                    )
                )
            )

            findViewById<ImageView>(R.id.edit_button).setOnClickListener {
                openImagePicker(2)
            }

            findViewById<Button>(R.id.create_button).setOnClickListener(createUserClickListener)

            val deleteButton = findViewById<Button>(R.id.delete_button)
            deleteButton.setOnClickListener {
                viewModel.deleteSelectedUser()
                dismiss()
            }

            if (user != null) {
                findViewById<EmojiEditText>(R.id.edit_text).setText(user.name)

                val ava = user.avatar()
                if (ava != null) {
                    findViewById<CircleImageView>(R.id.avatar_image_view).setImageBitmap(ava)
                    avatar = ava
                }

                findViewById<CheckBox>(R.id.checkbox).isChecked = user.isChecked

                findViewById<Button>(R.id.create_button).setText(R.string.save)

                // A user with id 0 cannot be deleted. The delete button and its separator are
                // hidden, as in create mode.
                if (user.id != 0) {
                    deleteButton.visibility = View.VISIBLE
                } else {
                    deleteButton.visibility = View.GONE
                    findViewById<View>(R.id.vertical_separator).visibility = View.GONE
                }

                findViewById<Button>(R.id.all_user_button).visibility = View.GONE
                findViewById<TextView>(R.id.or_text_view).visibility = View.GONE

                // A stored colour wins; otherwise a colour is generated.
                color = user.color ?: ColorGenerator.generate(ColorGenerator(11))
            } else {
                deleteButton.visibility = View.GONE
                findViewById<View>(R.id.vertical_separator).visibility = View.GONE
                color = ColorGenerator.generate(ColorGenerator(11))
            }

            findViewById<Button>(R.id.all_user_button).setOnClickListener {
                creatorActivity().showAllUsers(ctx)
                dismiss()
            }
        }.show()

        // On dismiss, only the selected user's chip is rebound. indexOf gives -1 if that user is
        // not in the list.
        dialog.setOnDismissListener {
            val currentUser = viewModel.selectedUser
            usersAdapter?.notifyItemChanged(
                viewModel.users.indexOf(currentUser)
            )
        }

        userDialog = dialog
    }

    fun showEditedToast(position: Int?) {
        if (position != null) {
            context?.let {
                val msg = it.resources.getString(R.string.edited)
                Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Requests 1 and 3 replace the message image once the view model is ready, and request 2 sets
     * the dialog avatar. Any other value, including NO_REQUEST, drops the bitmap.
     */
    fun onImagePicked(bitmap: Bitmap?) {
        when (requestType) {
            1, 3 -> viewModel.runWhenReady { showEditedToast(viewModel.applyImage(bitmap)) }
            2 -> userDialog?.let {
                it.findViewById<CircleImageView>(R.id.avatar_image_view).setImageBitmap(bitmap)
                it.avatar = bitmap
            }
        }
    }

    /**
     * An out-of-range index leaves the selection unchanged, but both the old and the requested
     * rows are still rebound.
     */
    fun selectUser(index: Int) {
        val previousIndex = viewModel.users.indexOf(viewModel.selectedUser)
        if (index >= 0 && index < viewModel.users.size) {
            viewModel.selectedUser = viewModel.users[index]
        }
        usersAdapter?.selectedUser = viewModel.selectedUser
        usersAdapter?.notifyItemChanged(previousIndex)
        usersAdapter?.notifyItemChanged(index)
    }

    /**
     * Falls back to the bundled wallpaper when the default is chosen or the custom bitmap is
     * missing.
     */
    fun updateBackground() {
        if (!viewModel.chat.usesDefaultWallpaper) {
            val bitmap = viewModel.chat.wallpaper()
            if (bitmap != null) {
                backgroundImageView.setImageBitmap(bitmap)
                return
            }
        }
        backgroundImageView.setImageResource(R.drawable.whatsapp_bg)
    }

    override fun onClick(v: View?) {
        val binding = binding!!
        when (v?.id) {
            binding.backButton.id -> creatorActivity().navigateBack()
            emojiButton.id -> keyboardPopup?.toggle()
            binding.sendButton.id -> {
                val text = editText.text.toString().trim()
                // Whitespace-only input sends nothing.
                if (text.isEmpty()) return
                editText.post { editText.text.clear() }
                val pos = viewModel.addMessage(text, false, null)
                showEditedToast(pos)
            }
            binding.moreButton.id -> {
                context?.let { ctx ->
                    val popupMenu = PopupMenu(ctx, binding.moreButton)
                    popupMenu.menuInflater.inflate(R.menu.creator_menu, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener { item ->
                        creatorActivity().onOptionsItemSelected(item)
                    }
                    MenuUtils.forceShowIcons(popupMenu)
                    popupMenu.show()
                }
            }
            binding.photoImageButton.id -> openImagePicker(1)
            binding.replyCancelButton.id -> viewModel.cancelReply()
            binding.stickerButton.id -> openGiphy()
            binding.fab.id -> {
                context?.let {
                    MenuUtils.showPopupMenu(it, binding.fab, R.menu.more_items, null) { item ->
                        creatorActivity().onOptionsItemSelected(item)
                    }
                }
            }
            binding.doneButton.id -> viewModel.saveChanges()
        }
    }

    fun onViewClick(v: View, messageModifier: MessageModifier) {
        // NO_POSITION means the row is not bound to an adapter item, for example during a layout
        // change.
        val position = recyclerView.getChildAdapterPosition(v)
        if (position == RecyclerView.NO_POSITION) return

        when (messageModifier) {
            MessageModifier.REACT -> {
                viewModel.selectedPosition = position
                // The current reaction is read before the popup opens and passed with the chosen
                // emoji.
                val reaction = viewModel.messages.getOrNull(position)?.reaction
                val popupMenu = ReactionPopup(
                    requireContext(),
                    listOf(
                        Reaction("👍"),
                        Reaction("❤️"),
                        Reaction("😂"),
                        Reaction("😮"),
                        Reaction("😢"),
                        Reaction("🙏")
                    )
                ) { emoji ->
                    viewModel.updateReaction(emoji, reaction)
                }
                popupMenu.showAsDropDown(v)
            }
            MessageModifier.INFO -> {
                viewModel.selectedPosition = position
                viewModel.showInfo(null)
            }
            MessageModifier.EDIT -> {
                viewModel.selectedPosition = position
                val messageModel = viewModel.messages[position]
                val text = if (!messageModel.isPhoto) messageModel.text else null
                // Order matters: call, voice and contact have their own editors. Then any
                // non-photo text is edited in place. Photos yield null text and reach the sticker
                // or image-picker branches.
                when {
                    messageModel.isCall -> creatorActivity().editCall()
                    messageModel.isVoice -> creatorActivity().editVoice()
                    messageModel.isContact -> creatorActivity().editContact()
                    text != null -> {
                        editText.post { editText.setText(text) }
                        editText.requestFocus(text.length - 1)
                    }
                    messageModel.isSticker() -> openGiphy()
                    else -> openImagePicker(1)
                }
            }
            MessageModifier.SWAP_USER -> {
                if (viewModel.hasManyUsers()) {
                    val builder = AlertDialog.Builder(creatorActivity())
                    builder.setTitle(R.string.swap_user_message_title)
                    // The current user is listed as "You" instead of by name.
                    val names = viewModel.users.map { if (it.isMe) "You" else it.name }.toTypedArray()
                    val checkedIndex = viewModel.users.indexOfFirst {
                        it.id == viewModel.messages[position].userId
                    }
                    builder.setSingleChoiceItems(names, checkedIndex) { dialog, which ->
                        if (which != checkedIndex) {
                            viewModel.swapUser(position, viewModel.users[which])
                        }
                        dialog.dismiss()
                    }
                    builder.setNeutralButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    builder.show()
                    return
                }
                // When hasManyUsers is false, no choice is offered and null is passed instead of a
                // user.
                viewModel.swapUser(position, null)
            }
            MessageModifier.DELETE -> {
                val messageModel = viewModel.messages.getOrNull(position)
                // Voice messages are the only kind that needs event 25 on removal
                val isVoiceMessage = messageModel != null && !messageModel.isCall &&
                    !messageModel.isSticker() && !messageModel.hasCaption() && !messageModel.isPhoto &&
                    messageModel.attachment == null && messageModel.isVoice
                if (isVoiceMessage) {
                    Extensions.notifyEvent(this, 25, null)
                }
                viewModel.deleteMessage(position)
                messagesAdapter?.notifyItemRemoved(position)
                context?.let {
                    Toast.makeText(it, it.resources.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                }
                // Rebinding after a removal: deleting the first message rebinds index 1. Deleting
                // the last one, where position now equals the new size, rebinds position - 1.
                // Otherwise both position - 1 and position + 1 are rebound; for example, deleting
                // index 2 of 5 rebinds 1 and 3.
                if (viewModel.messages.isNotEmpty()) {
                    if (position == 0) {
                        messagesAdapter?.notifyItemChanged(1)
                        return
                    }
                    if (position == viewModel.messages.size) {
                        messagesAdapter?.notifyItemChanged(position - 1)
                    } else {
                        messagesAdapter?.notifyItemChanged(position - 1)
                        messagesAdapter?.notifyItemChanged(position + 1)
                    }
                }
            }
            MessageModifier.COPY -> {
                val messageText = viewModel.messages[position].text
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", messageText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            MessageModifier.DATE_SEPARATOR -> {
                val dateSeparator = viewModel.messages[position].dateSeparator
                val ctx = context ?: return
                // An existing separator with no date uses now, and one with an unknown type uses
                // TODAY. The last argument is false for an existing separator and true for a new
                // one.
                val separator = if (dateSeparator != null) {
                    Separator(
                        DateTimeSeparatorType.fromValue(dateSeparator.type) ?: DateTimeSeparatorType.TODAY,
                        dateSeparator.date ?: Dates.now(),
                        dateSeparator.date ?: Dates.now(),
                        dateSeparator.is12Hour,
                        false
                    )
                } else {
                    Separator(DateTimeSeparatorType.TODAY, Dates.now(), Dates.now(), true, true)
                }
                // The dialog may return null; updateSeparator treats that as removal.
                val dialog: Dialog = UpdateTimeDialog(ctx, separator) { newSeparator ->
                    updateSeparator(newSeparator, position)
                }
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.layout_update_time_dialog)
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(ResourcesCompat.getColor(ctx.resources, R.color.clear, null))
                )
                dialog.show()
                dialog.setOnDismissListener { }
            }
            MessageModifier.UNMARK_EDITED -> viewModel.setEdited(position, false)
            MessageModifier.MARK_EDITED -> viewModel.setEdited(position, true)
            MessageModifier.STATUS -> {
                val ctx = context ?: return
                val popupMenu = PopupMenu(ctx, v)
                popupMenu.inflate(R.menu.message_status)
                // This when is exhaustive, so a new MessageStatus needs a matching menu item here.
                val itemId = when (viewModel.messages[position].status()) {
                    MessageStatus.SENDING -> R.id.sending
                    MessageStatus.SENT -> R.id.sent
                    MessageStatus.DELIVERED -> R.id.delivered
                    MessageStatus.SEEN -> R.id.seen
                    MessageStatus.FAILED -> R.id.failed
                    MessageStatus.CUSTOM -> R.id.custom
                }
                MenuUtils.highlightItem(popupMenu.menu, itemId, resources.getColor(R.color.systemBlue, null))
                popupMenu.setOnMenuItemClickListener { item ->
                    viewModel.setStatus(ctx, position, item.itemId)
                    true
                }
                popupMenu.show()
            }
            MessageModifier.REPLY -> viewModel.reply(position)
            MessageModifier.RECALL -> viewModel.recall(position)
            MessageModifier.TIME -> {
                // A message without a time opens the 24-hour picker at 00:00.
                val time = viewModel.messages[position].time()?.let {
                    Pair(Dates.field(Calendar.HOUR_OF_DAY, it), Dates.field(Calendar.MINUTE, it))
                } ?: Pair(0, 0)
                TimePickerDialog(context, { _, hour, minute ->
                    viewModel.updateTime(position, hour, minute)
                }, time.first, time.second, true).show()
            }
            MessageModifier.ADD_REPLY, MessageModifier.EDIT_REPLY -> viewModel.editReply(position)
            MessageModifier.REMOVE_REPLY -> viewModel.removeReply(position)
            MessageModifier.TOGGLE_DELETED -> viewModel.toggleDeleted(position)
            MessageModifier.COLOR -> {
                context?.let {
                    MenuUtils.showPopupMenu(it, v, R.menu.colors, { menu ->
                        viewModel.markSelectedColor(menu, position)
                    }) { item ->
                        viewModel.setColor(position, item.itemId)
                    }
                }
            }
            MessageModifier.MOVE_UP -> viewModel.moveMessageUp(position)
            MessageModifier.MOVE_DOWN -> viewModel.moveMessageDown(position)
            else -> {}
        }
    }

    /**
     * An index past the end refreshes nothing. indexOf returns the first equal message, so equal
     * messages map to one position.
     */
    fun refreshUserMessages(index: Int) {
        val positions = if (viewModel.users.size > index) {
            val userId = viewModel.users[index].id
            viewModel.messages.filter { it.userId == userId }.map { viewModel.messages.indexOf(it) }
        } else {
            emptyList()
        }
        for (position in positions) {
            messagesAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Positions outside the list are ignored. A null separator removes the existing one, if any.
     * Otherwise a separator is inserted when absent or updated in place. Every path that reaches
     * the view model rebinds the row when done.
     */
    fun updateSeparator(separator: Separator?, position: Int) {
        val onDone: () -> Unit = { messagesAdapter?.notifyItemChanged(position) }
        if (position < viewModel.messages.size && position >= 0) {
            val messageModel = viewModel.messages[position]
            if (separator != null) {
                val dateSeparator = messageModel.dateSeparator
                if (dateSeparator == null) {
                    viewModel.insertSeparator(messageModel, separator, onDone)
                    return
                }
                dateSeparator.type = separator.type.rawValue
                dateSeparator.date = separator.getDateTime()
                dateSeparator.is12Hour = separator.is12Hour
                viewModel.saveSeparator(dateSeparator, onDone)
            } else {
                val dateSeparator = messageModel.dateSeparator ?: return
                // Cleared on the model before the delete runs, so the row no longer shows it when
                // rebound.
                messageModel.dateSeparator = null
                viewModel.deleteSeparator(dateSeparator, onDone)
            }
        }
    }

    /**
     * The reload result arrives through the callback; the flag is cleared right away so a second
     * resume does not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            viewModel.reload { messagesAdapter?.notifyDataSetChanged() }
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Giphy must be configured before openGiphy can show its picker.
        context?.let {
            ImageLoaderSetup.initialize(it, null)
            Giphy.configure(it, Keys.giphyApiKey())
        }

        val adapter = MessagesAdapter(this)
        messagesAdapter = adapter

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(creatorActivity())

        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)

        val usersLayoutManager = LinearLayoutManager(creatorActivity())
        usersLayoutManager.orientation = RecyclerView.HORIZONTAL
        usersRecyclerView.layoutManager = usersLayoutManager
        usersRecyclerView.itemAnimator = DefaultItemAnimator()
        usersRecyclerView.addItemDecoration(SpacingItemDecoration(8, 0, 1))

        val usersAdapter = UsersAdapter(viewModel.selectedUser)
        // Held weakly so the adapter does not keep the fragment alive after its view is gone.
        usersAdapter.listener = WeakReference(this)
        this.usersAdapter = usersAdapter
        usersRecyclerView.adapter = usersAdapter

        val binding = binding!!
        binding.backButton.setOnClickListener(this)

        emojiButton.setOnClickListener(this)
        emojiButton.setEmojiSizeRes(R.dimen.dp22)
        emojiButton.setText(R.string.smailing_emoji)

        binding.stickerButton.setOnClickListener(this)

        binding.sendButton.setOnClickListener(this)
        binding.sendButton.setOnLongClickListener(sendLongClickListener)

        binding.moreButton.setOnClickListener(this)

        binding.photoImageButton.setOnClickListener(this)

        replyView.visibility = View.GONE
        binding.replyCancelButton.setOnClickListener(this)

        // Images pasted or dropped into the editor go to onReceiveContent.
        ViewCompat.setOnReceiveContentListener(editText, arrayOf("image/*"), this)

        binding.fab.setOnClickListener(this)

        binding.doneButton.setOnClickListener(this)

        viewModel.messagesUpdated.observe(viewLifecycleOwner) {
            messagesAdapter?.notifyDataSetChanged()
        }

        // Scrolls so the inserted message is visible.
        viewModel.insertedPosition.observe(viewLifecycleOwner) { position ->
            messagesAdapter?.notifyItemInserted(position)
            recyclerView.scrollToPosition(position)
        }

        viewModel.replyingMessage.observe(viewLifecycleOwner) { message ->
            replyView.visibility = if (message != null) View.VISIBLE else View.GONE
            replySubtitleTextView.setText(message?.text)
        }

        viewModel.replyTarget.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                creatorActivity().editReply(message)
            }
        }

        viewModel.chatUpdated.observe(viewLifecycleOwner) {
            updateBackground()
        }

        viewModel.usersUpdated.observe(viewLifecycleOwner) {
            usersAdapter.notifyDataSetChanged()
        }

        viewModel.editedUserIndex.observe(viewLifecycleOwner) { index ->
            refreshUserMessages(index)
        }

        updateBackground()

        // A missing preference reads as false, so the tip shows on first run. It is false when
        // there is no activity.
        val showTip = activity?.getSharedPreferences("EDIT_USER", Context.MODE_PRIVATE)
            ?.getBoolean("EDIT_USER", false)?.not() ?: false
        if (showTip) {
            if (activity?.isFinishing == false) {
                context?.let {
                    val balloon = Balloon.Builder(it)
                        .setArrowSizeResource(R.dimen.dp12)
                        .setArrowOrientation(ArrowOrientation.TOP)
                        .setArrowPosition(0.4f)
                        .setWidth(BalloonSizeSpec.WRAP)
                        .setHeight(BalloonSizeSpec.WRAP)
                        .setCornerRadius(BitmapHelper.scaledDimension(it, 10f))
                        .setText("Tap and hold on user item for edit or delete this user")
                        .setTextSize(16f)
                        .setAlpha(0.9f)
                        .setBackgroundColorResource(R.color.systemBlue)
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .setLifecycleOwner(viewLifecycleOwner)
                        .setPaddingVertical(BitmapHelper.scaledDimension(it, 6f).toInt())
                        .setPaddingHorizontal(BitmapHelper.scaledDimension(it, 10f).toInt())
                        .build()

                    // Showing a popup on a window that is being torn down throws
                    // BadTokenException. It is caught so a missed tip cannot crash the screen.
                    try {
                        Extensions.showBalloon(usersRecyclerView, balloon, 8, 2)
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }

                    // The flag is saved even when showing failed, so the tip is tried only once.
                    activity?.getSharedPreferences("EDIT_USER", Context.MODE_PRIVATE)?.edit()
                        ?.putBoolean("EDIT_USER", true)?.apply()
                }
            }
        }

        // The emoji popup attaches to the root view, so it is created last, once the view exists.
        // The button's selected state follows the popup.
        keyboardPopup = getView()?.let { rootView ->
            EmojiPopup(
                rootView = rootView,
                editText = editText,
                onEmojiPopupShownListener = { emojiButton.isSelected = true },
                onEmojiPopupDismissListener = { emojiButton.isSelected = false }
            )
        }
    }

    /**
     * Only clip items with a URI are taken. Every URI is decoded and sent to onImagePicked as
     * request 3, so pasting several images applies each one in turn. The items without a URI are
     * returned so the editor still inserts them normally.
     */
    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        val split = payload.partition { item -> item.uri != null }

        val uriContent = split.first
        val remaining = split.second

        if (uriContent != null) {
            val clip = uriContent.clip
            for (i in 0 until clip.itemCount) {
                val uri = clip.getItemAt(i).uri
                if (uri != null) {
                    // Set before loading so onImagePicked routes the bitmap to the message image
                    // and not to an open user dialog.
                    requestType = 3
                    try {
                        activity?.let {
                            BitmapHelper.loadBitmap(it, uri, true) { bitmap -> onImagePicked(bitmap) }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        getView()?.let {
                            Snackbar.make(it, e.toString(), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        return remaining
    }

    /**
     * Null text leaves the request pending. Any handled text clears it so later input is not
     * applied again; values other than 1 and 3 are cleared without action.
     */
    override fun onTextEntered(text: String?) {
        if (text != null && pendingTextRequest != NO_REQUEST) {
            when (pendingTextRequest) {
                1 -> showEditedToast(viewModel.updateText(text, false))
                3 -> showEditedToast(viewModel.updateText(text, true))
            }
            pendingTextRequest = NO_REQUEST
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentMessagesCreatorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Clearing the binding makes the view accessors throw after this point instead of holding dead
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * requestType is set first so the picker result is routed by onImagePicked. The picker
     * settings live in PictureSelectionConfig's static fields, so they are set again on every
     * call. Code 2 uses a crop engine built with 512; code 3 keeps the default engine set above.
     */
    fun openImagePicker(requestCode: Int) {
        requestType = requestCode

        Extensions.hideKeyboard(this)

        val selector = PictureSelectionModel(activity)
        val state = PictureSelectionModel(selector)
        PictureSelectionConfig.selectorStyle = PickerStyles.DEFAULT
        state.setImageEngine(PickerImageEngine())
        PictureSelectionConfig.cropEngine = PickerCropEngine(context)
        state.hideCamera()
        state.hideGif()
        state.directReturn()
        state.config.selectionMode = 2
        PictureSelectionConfig.compressEngine = PickerCompressEngine()
        when (requestCode) {
            1 -> PictureSelectionConfig.cropEngine = PickerCropEngine(context)
            2 -> PictureSelectionConfig.cropEngine = PickerCropEngine(context, 512)
        }
        state.forResult { bitmap -> onImagePicked(bitmap) }
    }

    /**
     * Stickers only, three columns. Nothing is shown when there is no activity.
     */
    fun openGiphy() {
        val settings = GPHSettings()
        settings.theme = GPHTheme.Automatic
        settings.mediaTypeConfig = arrayOf(GPHContentType.sticker)
        settings.stickerColumnCount = 3

        val apiKey = Keys.giphyApiKey()

        val dialog = GiphyDialogFragment.newInstance(settings, apiKey)

        dialog.gifSelectionListener = object : GiphyDialogFragment.GifSelectionListener {
            override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
                showEditedToast(viewModel.addSticker(media))
            }

            override fun onDismissed(selectedContentType: GPHContentType) {}

            override fun didSearchTerm(term: String) {}
        }

        activity?.supportFragmentManager?.let {
            dialog.show(it, "GiphyDialogFragment")
        }
    }
}
