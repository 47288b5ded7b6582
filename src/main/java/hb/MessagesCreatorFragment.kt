/*
 * Runs the chat editor screen. It shows a story's messages in a vertical list with an input bar, a
 * horizontal row of chat users and an optional banner ad. Input bar buttons go through onClick,
 * and actions on one message row arrive in onViewClick with a MessageModifier; most of these set
 * viewModel.selectedIndex before calling the shared StoryViewModel. Images from the gallery, from
 * pasted content or for a user's avatar all end in onImagePicked, which routes on requestType, so
 * requestType must be set before each result arrives. Model changes come back through the LiveData
 * observers registered in onViewCreated, which forward to ChatCallback by kind number and rebind
 * the adapters.
 */
package hb

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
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
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText
import com.vanniktech.emoji.EmojiButton
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import de.hdodenhof.circleimageview.CircleImageView
import h7.AppPrefs
import app.ads.AdsInitializer
import app.colorpicker.ColorPickerDialog
import m9.ColorGenerator
import app.bindings.CreatorBinding
import app.model.ColorOption
import app.model.Message
import app.model.User
import app.messages.ChatCallback
import app.messages.FragmentTextRef
import app.messages.DialogClickListener
import app.messages.DismissListener
import app.messages.MenuLambda
import app.messages.PositionRef
import app.messages.TimeSetListener
import app.audio.OptionClickListener
import app.reactions.Reaction
import app.reactions.ReactionPopupWindow
import app.separator.SeparatorDialog
import app.ui2.ItemSwipeCallback
import analytics.EventLogger
import colordialog.ColorPickerBuilder
import colordialog.OnColorPickedListener
import com.ixlefen.iwhats.models.ColorType
import dates.DateUtils
import app.messages.StoryViewModel
import app.messages.LongClickListener
import app.messages.MenuItemListener
import app.messages.MessageAdapter
import app.messages.SaveMediaSuspend
import app.messages.StoryUserAdapter
import app.ads2.BaseBannerFragment
import converters.MediaFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Serves as the click listener for the input bar buttons and as the receiver of rich content put
 * into the text field. The layout id goes to the banner base class, while the views themselves are
 * inflated through CreatorBinding in onCreateView.
 */
class MessagesCreatorFragment : BaseBannerFragment(R.layout.fragment_messages_creator),
    OnReceiveContentListener, View.OnClickListener {
    /**
     * Null before onCreateView and after onDestroyView. The view getters below dereference it with
     * !!, so they may only be used while the view exists.
     */
    @JvmField var binding: CreatorBinding? = null
    /**
     * Created in onViewCreated; callers use ?. because rows can be notified before the view is set
     * up or after it is gone.
     */
    @JvmField var messagesAdapter: MessageAdapter? = null
    /**
     * Starts with the current user as its selection, and selectUser keeps its selectedUser in step
     * with the view model.
     */
    @JvmField var usersAdapter: StoryUserAdapter? = null
    /**
     * Holds the last dialog opened by showUserDialog. A picked avatar is written into it, and the
     * create button's listener does nothing while it is null.
     */
    @JvmField var userDialog: ColorPickerDialog? = null
    var scrollPosition = 0

    // Set when a new user is awaited: the next users list selects its last user (ChatCallback 4).
    @JvmField var isAdLoaded = false

    // 1: message photo, 2: user avatar, 3: pasted image
    private var requestType: Int = NO_REQUEST

    /**
     * Built in onViewCreated from the root view, then dismissed and cleared in onDestroyView so it
     * never outlives the view.
     */
    private var keyboardPopup: EmojiPopup? = null

    // Awaited text edit: 1 edits the text as is, 3 edits it with the flag set
    var pendingTextRequest: Int = NO_REQUEST

    /**
     * When set, the next onResume reloads the messages and rebinds the whole list, then clears the
     * flag.
     */
    var needsRefresh = false
    var isEditing = false
    /**
     * One instance per fragment, attached to the messages list by an ItemTouchHelper in
     * onViewCreated.
     */
    private val swipeCallback = ItemSwipeCallback(this, 1)

    /** The activity's view model, shared with the editor pages. */
    val viewModel: StoryViewModel
        get() = creatorActivity().getMessagesViewModel()

    /**
     * Unchecked cast of the host. It throws when the fragment is detached or hosted by another
     * activity, so viewModel and every action that goes through here need an attached fragment.
     */
    fun creatorActivity(): MessagesCreatorActivity = activity as MessagesCreatorActivity

    /** The add-item actions (reply to status, voice note, contact) open the activity's pages. */
    fun getMessageActions(): MessagesCreatorActivity = creatorActivity()

    /**
     * Returns early while no user dialog exists. Otherwise ActionClickListener kind 0 handles the
     * click first, and the dialog is dismissed only after that handler returns.
     */
    private val createUserClickListener = View.OnClickListener {
        val dialog = userDialog ?: return@OnClickListener
        app.messages.ActionClickListener(this, 0).onClick(it)
        dialog.dismiss()
    }

    /**
     * Long press offers to send the text as another user or as a system message.
     */
    private val sendLongClickListener = LongClickListener(this, 0)

    /**
     * Static entry points that forward to the instance, for callers that hold a fragment
     * reference.
     */
    companion object {
        // Means that neither requestType nor pendingTextRequest is waiting for a result.
        const val NO_REQUEST = 0
        const val CLASS_INIT = 0

        /** Rebinds the messages of the user at index (after the user was edited). */
        @JvmStatic
        fun notifyUserChanged(fragment: MessagesCreatorFragment, index: Int) {
            fragment.refreshUserMessages(index)
        }

        @JvmStatic
        fun updateSeparator(fragment: MessagesCreatorFragment, separator: Separator?, position: Int) {
            fragment.updateSeparator(separator, position)
        }

        // onViewClick resolves the row from the given view, so v must be a direct child of the
        // messages list.
        @JvmStatic
        fun onMessageModifier(fragment: MessagesCreatorFragment, v: View, messageModifier: MessageModifier) {
            fragment.onViewClick(v, messageModifier)
        }
    }

    /**
     * Each view getter from here on reads binding with !!, so it throws if called before
     * onCreateView or after onDestroyView.
     */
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
     * Ads are off for VIP users. Otherwise they show only once the rewarded-ad pause time stored
     * in preferences has passed and the ads SDK reports it is initialized. Missing preferences
     * count as 0, so the time check then always passes, because now is later than 0.
     */
    private fun canShowAds(): Boolean {
        val preferences = AppPrefs.prefs
        if (preferences?.getBoolean("is_vip", false) == true) return false
        val now = Calendar.getInstance().timeInMillis
        return now > (AppPrefs.prefs?.getLong("turn_off_ad_by_rewarded_ad", 0L) ?: 0L) &&
            AdsInitializer.initialized.get()
    }

    /**
     * Hides the container when ads are not allowed. Otherwise the AdView is added at once, but
     * loadBanner runs only after the container's first global layout. The listener removes itself,
     * so the banner loads once.
     */
    override fun onViewReady() {
        if (!canShowAds()) {
            adViewContainer.visibility = View.GONE
            return
        }
        adView = context?.let { AdView(it) }
        adViewContainer.addView(adView)
        adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                adViewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadBanner()
            }
        })
    }

    /**
     * This only turns ads off: when they are no longer allowed, the AdView is destroyed and
     * dropped. Nothing here turns ads back on; only onViewReady creates an AdView.
     */
    override fun onSettingsChanged() {
        if (!canShowAds()) {
            adView?.destroy()
            adView = null
            adViewContainer.visibility = View.GONE
        }
    }

    /**
     * Builds a new dialog for creating a user (user null) or editing one, and stores it in
     * userDialog after showing it. Without a context it returns and no dialog is made.
     */
    fun showUserDialog(user: User?) {
        val ctx = context ?: return
        val act = activity as? AppCompatActivity
        val dialog = ColorPickerDialog(act, ctx)
        // Inflated with no parent, because the view becomes the dialog's content just below.
        val content = layoutInflater.inflate(R.layout.fragment_new_user, null, false)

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

            // Request 2 makes onImagePicked put the picked image into this dialog's avatar view
            // and its avatar field.
            findViewById<ImageView>(R.id.edit_button)!!.setOnClickListener {
                openImagePicker(2)
            }

            findViewById<Button>(R.id.create_button)!!.setOnClickListener(createUserClickListener)

            val deleteButton = findViewById<Button>(R.id.delete_button)!!
            // Confirmed deletes go through DialogClickListener kind 1, which also closes this dialog.
            deleteButton.setOnClickListener {
                AlertDialog.Builder(ctx)
                    .setTitle(R.string.delete_user_title)
                    .setMessage(R.string.delete_user_message)
                    .setPositiveButton(R.string.delete, DialogClickListener(this@MessagesCreatorFragment, 1))
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }

            // Editing fills in the name, avatar, verified flag and colour, and relabels the button
            // Save. Delete is offered only when user.id is not 0, and the all-users shortcut and
            // its "or" label are hidden.
            if (user != null) {
                findViewById<EmojiEditText>(R.id.edit_text)!!.setText(user.name)

                val ava = user.avatarBitmap
                if (ava != null) {
                    findViewById<CircleImageView>(R.id.avatar_image_view)!!.setImageBitmap(ava)
                    // avatar is set only when the user has a bitmap, so saving without picking a
                    // new image keeps the field's default.
                    avatar = ava
                }

                findViewById<CheckBox>(R.id.checkbox)!!.isChecked = user.isVerified

                findViewById<Button>(R.id.create_button)!!.setText(R.string.save)

                if (user.id != 0) {
                    deleteButton.visibility = View.VISIBLE
                } else {
                    deleteButton.visibility = View.GONE
                    findViewById<View>(R.id.vertical_separator)!!.visibility = View.GONE
                }

                findViewById<Button>(R.id.all_user_button)!!.visibility = View.GONE
                findViewById<TextView>(R.id.or_text_view)!!.visibility = View.GONE

                // An edited user without a colour gets one from ColorGenerator(11), and a new user
                // always gets a generated one.
                color = user.color ?: ColorGenerator.generate(ColorGenerator(11))
            } else {
                deleteButton.visibility = View.GONE
                findViewById<View>(R.id.vertical_separator)!!.visibility = View.GONE
                color = ColorGenerator.generate(ColorGenerator(11))
            }

            // Opens the activity's list of all users and closes this dialog.
            findViewById<Button>(R.id.all_user_button)!!.setOnClickListener {
                creatorActivity().showAllUsers(ctx)
                dismiss()
            }
        }.show()

        // Attached after show(). Whatever closes the dialog, the current user's row is rebound; if
        // that user is no longer in the list, indexOf gives -1.
        dialog.setOnDismissListener {
            val currentUser = viewModel.currentUser
            usersAdapter?.notifyItemChanged(
                viewModel.users.indexOf(currentUser)
            )
        }

        // Kept so the picker result and the create button can reach this dialog; each new call
        // replaces it.
        userDialog = dialog
    }

    /**
     * A non-null position returned by the view model's send and add methods shows the edited
     * toast; null shows nothing.
     */
    fun showEditedToast(position: Int?) {
        if (position != null) {
            context?.let {
                val msg = it.resources.getString(R.string.edited)
                Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Requests 1 and 3 turn the bitmap into a photo message and ignore null. Request 2 puts it,
     * even when null, into the open user dialog's avatar. Any other requestType, such as
     * NO_REQUEST, drops the image. requestType is not reset here, so a later result is routed the
     * same way.
     */
    fun onImagePicked(bitmap: Bitmap?) {
        when (requestType) {
            1, 3 -> if (bitmap != null) applyImage(bitmap)
            2 -> userDialog?.let {
                it.findViewById<CircleImageView>(R.id.avatar_image_view)!!.setImageBitmap(bitmap)
                it.avatar = bitmap
            }
        }
    }

    /**
     * The previous index is read before the change so that both the old and the new rows are
     * rebound; for example, moving from user 0 to user 2 rebinds rows 0 and 2. An out-of-range
     * index keeps the current user but still notifies that index.
     */
    fun selectUser(index: Int) {
        val previousIndex = viewModel.users.indexOf(viewModel.currentUser)
        if (index >= 0 && index < viewModel.users.size) {
            viewModel.currentUser = viewModel.users[index]
        }
        usersAdapter?.selectedUser = viewModel.currentUser
        usersAdapter?.notifyItemChanged(previousIndex)
        usersAdapter?.notifyItemChanged(index)
    }

    /**
     * The story user's wallpaper bitmap is used only when the default wallpaper is off and the
     * bitmap exists. In every other case the bundled background is shown.
     */
    fun updateBackground() {
        if (!viewModel.storyUser.isUseDefaultWallpaper) {
            val bitmap = viewModel.storyUser.wallpaperBitmap
            if (bitmap != null) {
                backgroundImageView.setImageBitmap(bitmap)
                return
            }
        }
        backgroundImageView.setImageResource(R.drawable.whatsapp_bg)
    }

    /**
     * Dispatches on the view id; a null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        val binding = binding!!
        when (v?.id) {
            binding.backButton.id -> creatorActivity().navigateBack()
            emojiButton.id -> keyboardPopup?.toggle()
            binding.sendButton.id -> {
                // Text that is only whitespace is ignored. sendText gets the trimmed text with the
                // flag false, as onTextEntered does for request 1, and the input is cleared in a
                // posted task.
                val text = editText.text.toString().trim()
                if (text.isEmpty()) return
                editText.post { editText.text?.clear() }
                val pos = viewModel.sendText(text, false, null)
                showEditedToast(pos)
            }
            binding.moreButton.id -> {
                context?.let { ctx ->
                    val popupMenu = PopupMenu(ctx, binding.moreButton)
                    // Items chosen here go to the host activity's options handler, so this menu
                    // shares the activity's item ids.
                    popupMenu.menuInflater.inflate(R.menu.creator_menu, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener { item ->
                        creatorActivity().onOptionsItemSelected(item)
                    }
                    popupMenu.show()
                }
            }
            binding.photoImageButton.id -> openImagePicker(1)
            binding.replyCancelButton.id -> viewModel.clearSelection()
            binding.stickerButton.id -> openGiphy()
            binding.fab.id -> {
                context?.let {
                    val popupMenu = PopupMenu(it, binding.fab)
                    popupMenu.inflate(R.menu.more_items)
                    // Choices from the add-item menu are handled by MenuItemListener kind 2.
                    popupMenu.setOnMenuItemClickListener(MenuItemListener(this, 2))
                    popupMenu.show()
                }
            }
            // This is the same toggle that moveMessage turns on after the first reorder.
            binding.doneButton.id -> viewModel.toggleLoading()
        }
    }

    /**
     * Finds the row from its child view and ignores a view that is no longer bound to a position.
     * Most actions set selectedIndex first because some view model calls, such as updateCaption,
     * take no position and act on the selected message.
     */
    fun onViewClick(v: View, messageModifier: MessageModifier) {
        val position = recyclerView.getChildAdapterPosition(v)
        if (position == RecyclerView.NO_POSITION) return

        when (messageModifier) {
            MessageModifier.REACTION -> {
                viewModel.selectedIndex = position
                // The current reaction is read before the popup opens and travels with it.
                val reaction = viewModel.messages.getOrNull(position)?.caption
                // The six quick reactions. FragmentTextRef carries this fragment and the current
                // reaction to whatever the popup picks.
                val popupMenu = ReactionPopupWindow(
                    requireContext(),
                    listOf(
                        Reaction("👍"),
                        Reaction("❤️"),
                        Reaction("😂"),
                        Reaction("😮"),
                        Reaction("😢"),
                        Reaction("🙏")
                    ),
                    FragmentTextRef(this, reaction)
                )
                popupMenu.showAsDropDown(v)
            }
            MessageModifier.REMOVE_REACTION -> {
                viewModel.selectedIndex = position
                viewModel.updateCaption(null)
            }
            // The editor is chosen by the message's flags in this order: external opens the reply
            // editor, pinned the call editor, hidden the voice editor, and an external thumb the
            // contact editor. A non-internal message with a non-null path puts that text in the
            // input field. A message with a local file opens the sticker picker, and anything else
            // opens the photo picker with request 1.
            MessageModifier.EDIT -> {
                viewModel.selectedIndex = position
                val messageModel = viewModel.messages[position]
                val text = if (!messageModel.isInternal) messageModel.path else null
                when {
                    messageModel.isExternal -> creatorActivity().editReply(messageModel)
                    messageModel.isPinned -> creatorActivity().editCall()
                    messageModel.isHidden -> creatorActivity().editVoice()
                    messageModel.hasExternalThumb -> creatorActivity().editContact()
                    text != null -> {
                        // The text is set in a posted task with the cursor at its end, while focus
                        // is requested at once.
                        editText.post {
                            editText.setText(text)
                            editText.setSelection(text.length)
                        }
                        editText.requestFocus()
                    }
                    messageModel.hasLocalFile() -> openGiphy()
                    else -> openImagePicker(1)
                }
            }
            MessageModifier.SWAP -> {
                // When hasMultipleUsers is true, a single-choice list marks the message's current
                // author, the user whose id equals its direction; if none matches, checkedIndex is
                // -1 and nothing is checked. Picking the same user only closes the dialog, and
                // picking another reassigns the message to that users index.
                if (viewModel.hasMultipleUsers()) {
                    val builder = AlertDialog.Builder(creatorActivity())
                    builder.setTitle(R.string.swap_user_message_title)
                    // The list follows the order of viewModel.users, so which is an index into
                    // that list. The user flagged as you is shown as "You".
                    val names = viewModel.users.map { if (it.isYou) "You" else it.name }.toTypedArray()
                    val checkedIndex = viewModel.users.indexOfFirst {
                        it.id == viewModel.messages[position].direction
                    }
                    builder.setSingleChoiceItems(names, checkedIndex) { dialog, which ->
                        if (which != checkedIndex) {
                            viewModel.selectMessage(position, which)
                        }
                        dialog.dismiss()
                    }
                    builder.setNeutralButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    builder.show()
                    return
                }
                // With two users no choice is offered: the message goes to the other one.
                viewModel.selectMessage(position, null)
            }
            MessageModifier.DELETE -> {
                // The kind is checked before deletion because the message is gone afterwards; a
                // position that is already out of range gives null and logs nothing.
                val messageModel = viewModel.messages.getOrNull(position)
                // Voice messages are the only kind that needs event 25 on removal
                val isVoiceMessage = messageModel != null && !messageModel.isPinned &&
                    !messageModel.hasLocalFile() && messageModel.caption == null && !messageModel.isInternal &&
                    messageModel.mediaUrl == null && messageModel.isHidden
                if (isVoiceMessage) {
                    EventLogger.logEvent(this, 25, null)
                }
                // The data and the adapter drop the same position together, so list positions stay
                // in step.
                viewModel.deleteMessage(position)
                messagesAdapter?.notifyItemRemoved(position)
                context?.let {
                    Toast.makeText(it, it.resources.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                }
                // Rebinding after a removal: the neighbours of the removed row are now at
                // position - 1 and position.
                if (viewModel.messages.isNotEmpty()) {
                    // For example, deleting row 3 of 6 leaves 5 rows, and rows 2 and 3 (the old
                    // row 4) are rebound. Deleting row 5 rebinds only row 4, since position 5 is
                    // not less than the new size of 5.
                    if (position > 0) {
                        messagesAdapter?.notifyItemChanged(position - 1)
                    }
                    if (position < viewModel.messages.size) {
                        messagesAdapter?.notifyItemChanged(position)
                    }
                }
            }
            MessageModifier.COPY -> {
                // Copies the message's path field, the same field EDIT loads into the input as the
                // message text.
                val messageText = viewModel.messages[position].path
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", messageText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            MessageModifier.TIME_SEPARATOR -> {
                // An existing separator is copied with TODAY and now filling any missing type or
                // date, its date used for both date fields, and a final flag of false. Without
                // one, a new TODAY separator at now is prepared with both flags true.
                val dateSeparator = viewModel.messages[position].separator
                val ctx = context ?: return
                val separator = if (dateSeparator != null) {
                    Separator(
                        dateSeparator.type ?: DateTimeSeparatorType.TODAY,
                        dateSeparator.date ?: DateUtils.now(),
                        dateSeparator.date ?: DateUtils.now(),
                        dateSeparator.visible,
                        false
                    )
                } else {
                    Separator(DateTimeSeparatorType.TODAY, DateUtils.now(), DateUtils.now(), true, true)
                }
                // The dialog hands the new separator, or null to remove it, to updateSeparator.
                val dialog: Dialog = SeparatorDialog(ctx, separator, PositionRef(this, position))
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.layout_update_time_dialog)
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(ResourcesCompat.getColor(ctx.resources, R.color.clear, null))
                )
                dialog.show()
                dialog.setOnDismissListener { }
            }
            // One setter handles both directions: false marks the row as a photo, true as a
            // sticker.
            MessageModifier.MARK_AS_PHOTO -> viewModel.setSticker(position, false)
            MessageModifier.MARK_AS_STICKER -> viewModel.setSticker(position, true)
            // The message's current status is checked in the menu before it opens, and the choice
            // goes to setStatus.
            MessageModifier.STATUS -> {
                val ctx = context ?: return
                val popupMenu = PopupMenu(ctx, v)
                popupMenu.inflate(R.menu.message_status)
                // The when covers every MessageStatus, so each status maps to exactly one menu
                // item.
                val itemId = when (viewModel.messages[position].getStatus()) {
                    MessageStatus.SENDING -> R.id.sending
                    MessageStatus.SENT -> R.id.sent
                    MessageStatus.DELIVERY -> R.id.delivered
                    MessageStatus.SEEN -> R.id.seen
                    MessageStatus.FAILED -> R.id.failed
                    MessageStatus.CUSTOM -> R.id.custom
                }
                popupMenu.menu.findItem(itemId)?.isChecked = true
                popupMenu.setOnMenuItemClickListener { item ->
                    setStatus(position, item.itemId)
                    true
                }
                popupMenu.show()
            }
            // Publishes the message as the reply target; the reply cancel button clears it again
            // through clearSelection.
            MessageModifier.REPLY -> viewModel.selectedStoryState.setValue(viewModel.messages[position])
            MessageModifier.DELETE_REPLY -> {
                // Removes the link to the quoted message and passes the row to updateMessageAt.
                viewModel.messages[position].quotedMessageId = null
                viewModel.updateMessageAt(position)
            }
            MessageModifier.TIME -> {
                // The picker opens in 24-hour mode at the message's updated hour and minute, or at
                // 00:00 when it has none. TimeSetListener receives the row to change.
                val time = viewModel.messages[position].updatedDate?.let {
                    Pair(DateUtils.getCalendarField(Calendar.HOUR_OF_DAY, it), DateUtils.getCalendarField(Calendar.MINUTE, it))
                } ?: Pair(0, 0)
                TimePickerDialog(context, TimeSetListener(this, position), time.first, time.second, true).show()
            }
            // Both caption actions mark the row as selected and publish it through
            // selectedMessageState.
            MessageModifier.ADD_PHOTO_CAPTION, MessageModifier.EDIT_PHOTO_CAPTION -> {
                viewModel.selectedIndex = position
                viewModel.selectedMessageState.setValue(viewModel.messages[position])
            }
            MessageModifier.DELETE_PHOTO_CAPTION -> {
                // The photo caption is held in externalDir, so clearing that field removes the
                // caption.
                viewModel.messages[position].externalDir = null
                viewModel.updateMessageAt(position)
            }
            MessageModifier.MASK_AS_DELETED -> {
                // Flips isRead, so the same action both marks and unmarks the message.
                viewModel.messages[position].isRead = !viewModel.messages[position].isRead
                viewModel.updateMessageAt(position)
            }
            MessageModifier.COLOR -> {
                context?.let {
                    val popupMenu = PopupMenu(it, v)
                    popupMenu.inflate(R.menu.colors)
                    // MenuLambda kind 0 prepares the colour menu for this row before it is shown,
                    // and the chosen item goes to setColor.
                    MenuLambda(this, position, 0).invoke(popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener { item ->
                        setColor(position, item.itemId)
                        true
                    }
                    popupMenu.show()
                }
            }
            // The bounds mean the first row never moves up and the last row never moves down.
            MessageModifier.MOVE_UP -> if (position > 0) moveMessage(position, position - 1)
            MessageModifier.MOVE_DOWN -> if (position < viewModel.messages.size - 1) moveMessage(position, position + 1)
        }
    }

    /** A CUSTOM status asks for its text first (MenuLambda kind 1 then saves it). */
    private fun setStatus(position: Int, itemId: Int) {
        // Any item id not listed falls back to SEEN.
        val status = when (itemId) {
            R.id.sending -> MessageStatus.SENDING
            R.id.sent -> MessageStatus.SENT
            R.id.delivered -> MessageStatus.DELIVERY
            R.id.failed -> MessageStatus.FAILED
            R.id.custom -> MessageStatus.CUSTOM
            else -> MessageStatus.SEEN
        }
        // Every status except CUSTOM is saved at once, with no custom text.
        if (status != MessageStatus.CUSTOM) {
            viewModel.setStatus(status, null, position)
            return
        }
        // The typed text reaches MenuLambda kind 1 through OptionClickListener kind 2 when OK is
        // pressed; cancel leaves the status as it was.
        val input = EmojiEditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.status)
            .setView(input)
            .setPositiveButton(R.string.ok, OptionClickListener(2, MenuLambda(this, position, 1), input))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The colour menu's item picks the part of the bubble; the side follows the message (sent
     * messages are on the right). The colour then applies to this message (filter 1).
     */
    private fun setColor(position: Int, itemId: Int) {
        // Returns quietly if the row is gone by the time the menu item is chosen.
        val message = viewModel.messages.getOrNull(position) ?: return
        val right = message.isOutgoing()
        val type = when (itemId) {
            R.id.text_color -> if (right) ColorType.TEXT_RIGHT else ColorType.TEXT_LEFT
            R.id.border_color -> if (right) ColorType.BORDER_RIGHT else ColorType.BORDER_LEFT
            // Checkmarks only have a right-side type, so this item maps the same way for both
            // sides.
            R.id.checkmark_color -> ColorType.CHECKMARK_RIGHT
            else -> if (right) ColorType.BACKGROUND_RIGHT else ColorType.BACKGROUND_LEFT
        }
        // The picker is shown in the parent fragment manager under the tag "color". Cancelling
        // changes nothing.
        val picker = ColorPickerBuilder().build()
        picker.listener = object : OnColorPickedListener {
            override fun onColorPicked(color: Int) = viewModel.applyColor(type, color, position, 1)

            override fun onCancel() {}
        }
        picker.show(parentFragmentManager, "color")
    }

    /** Swaps two rows; the done button then saves the new order (StoryViewModel.toggleLoading). */
    private fun moveMessage(from: Int, to: Int) {
        // After the data swap, notifyItemMoved animates the change and both positions are rebound,
        // since each row now holds the other's message.
        viewModel.swapMessages(from, to)
        messagesAdapter?.notifyItemMoved(from, to)
        messagesAdapter?.notifyItemChanged(from)
        messagesAdapter?.notifyItemChanged(to)
        // Loading is turned on only when it is not already on, so repeated moves never toggle it
        // back off; a null value counts as off.
        if (viewModel.loadingExposed.value != true) {
            viewModel.toggleLoading()
        }
    }

    /**
     * Collects the positions of every message whose direction equals the user's id; an index past
     * the end of the users list rebinds nothing. indexOf returns the first equal element, so
     * messages that compare equal all map to that first position.
     */
    fun refreshUserMessages(index: Int) {
        val positions = if (viewModel.users.size > index) {
            val userId = viewModel.users[index].id
            viewModel.messages.filter { it.direction == userId }.map { viewModel.messages.indexOf(it) }
        } else {
            emptyList()
        }
        for (position in positions) {
            messagesAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Out-of-range positions are ignored. A non-null separator is inserted when the message has
     * none; otherwise its values are copied into the existing one, which is saved. Null detaches
     * the message's separator and deletes it, and returns early when there is none. In each case
     * the row is rebound only in the view model's completion callback.
     */
    fun updateSeparator(separator: Separator?, position: Int) {
        val onDone: () -> Unit = { messagesAdapter?.notifyItemChanged(position) }
        if (position < viewModel.messages.size && position >= 0) {
            val messageModel = viewModel.messages[position]
            if (separator != null) {
                val dateSeparator = messageModel.separator
                if (dateSeparator == null) {
                    viewModel.insertSeparator(messageModel, separator, onDone)
                    return
                }
                // typeValue stores the type's raw value, and visible is taken from the separator's
                // is12Hour field.
                dateSeparator.typeValue = separator.type.rawValue
                dateSeparator.date = separator.getDateTime()
                dateSeparator.visible = separator.is12Hour
                viewModel.saveSeparator(dateSeparator, onDone)
            } else {
                val dateSeparator = messageModel.separator ?: return
                messageModel.separator = null
                viewModel.deleteSeparator(dateSeparator, onDone)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The flag is cleared right away, while reload finishes later in its callback, which
            // rebinds the whole list.
            viewModel.reload { messagesAdapter?.notifyDataSetChanged(); Unit }
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            Giphy.configure(it, "")
        }

        // The binding from onCreateView must already exist, because the getters used from here on
        // read it.
        val adapter = MessageAdapter(this)
        messagesAdapter = adapter

        recyclerView.adapter = adapter
        // Both lists use a LinearLayoutManager; the users row is set to horizontal.
        recyclerView.layoutManager = LinearLayoutManager(creatorActivity())

        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)

        val usersLayoutManager = LinearLayoutManager(creatorActivity())
        usersLayoutManager.orientation = RecyclerView.HORIZONTAL
        usersRecyclerView.layoutManager = usersLayoutManager
        usersRecyclerView.itemAnimator = DefaultItemAnimator()

        val usersAdapter = StoryUserAdapter(viewModel.currentUser)
        // The users adapter reaches this fragment only through a WeakReference, so the adapter
        // alone does not keep the fragment alive.
        usersAdapter.onCheckedChange = WeakReference(this)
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

        // Only content with an image MIME type that is pasted or dropped into the input field is
        // passed to onReceiveContent.
        ViewCompat.setOnReceiveContentListener(editText, arrayOf("image/*"), this)

        binding.fab.setOnClickListener(this)
        // A new user: the previous dialog and its editIndex are forgotten first, so the save creates.
        binding.addUserButton.setOnClickListener { DismissListener(this, 0).onDismiss(null); showUserDialog(null) }

        binding.doneButton.setOnClickListener(this)

        // The chat's users and messages come from the live queries of the view model; the
        // callbacks fill its lists and the adapters.
        viewModel.storyLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            // The story callback is kind 4, and the background is refreshed after each story
            // change because the wallpaper belongs to the story user.
            ChatCallback(this, 4).invoke(it)
            updateBackground()
        })
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer<Any?> { ChatCallback(this, 5).invoke(it) })
        viewModel.selectedStoryExposed.observe(viewLifecycleOwner, Observer<Any?> { ChatCallback(this, 6).invoke(it) })
        viewModel.selectedMessageExposed.observe(viewLifecycleOwner, Observer<Any?> { ChatCallback(this, 7).invoke(it) })
        viewModel.loadingExposed.observe(viewLifecycleOwner, Observer<Any?> { ChatCallback(this, 3).invoke(it) })
        viewModel.viewCountExposed.observe(viewLifecycleOwner, Observer<Any?> { ChatCallback(this, 8).invoke(it) })
        // Any change to the fake colour options rebinds every message row.
        viewModel.fakeColorsLiveData.observe(viewLifecycleOwner, Observer<List<ColorOption>> { messagesAdapter?.notifyDataSetChanged() })

        updateBackground()

        // The tip is shown once: showTip stays true until the EDIT_USER flag is written, and a
        // missing activity counts as already shown.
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
                        .setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, it.resources.displayMetrics))
                        .setText("Tap and hold on user item for edit or delete this user")
                        .setTextSize(16f)
                        .setAlpha(0.9f)
                        .setBackgroundColorResource(R.color.systemBlue)
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .setLifecycleOwner(viewLifecycleOwner)
                        .setPaddingVertical(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, it.resources.displayMetrics).toInt())
                        .setPaddingHorizontal(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, it.resources.displayMetrics).toInt())
                        .build()

                    // A BadTokenException, thrown when the window can no longer host the balloon,
                    // is only logged, and the flag is still written afterwards.
                    try {
                        balloon.showAlignBottom(usersRecyclerView, 8, 2)
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }

                    activity?.getSharedPreferences("EDIT_USER", Context.MODE_PRIVATE)?.edit()
                        ?.putBoolean("EDIT_USER", true)?.apply()
                }
            }
        }

        // The emoji popup is bound to the fragment's root view and the input field, and it mirrors
        // its open state in the emoji button's selected flag.
        keyboardPopup = getView()?.let { rootView ->
            EmojiPopup.Builder.fromRootView(rootView)
                .setOnEmojiPopupShownListener { emojiButton.isSelected = true }
                .setOnEmojiPopupDismissListener { emojiButton.isSelected = false }
                .build(editText)
        }
    }

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // Splits the payload into items that have a URI and the rest. Each URI is decoded to a
        // bitmap and passed to onImagePicked as request 3; a null decode result is then ignored.
        // The part without URIs is returned so the platform handles it.
        val split = payload.partition { item -> item.uri != null }

        val uriContent = split.first
        val remaining = split.second

        if (uriContent != null) {
            val clip = uriContent.clip
            for (i in 0 until clip.itemCount) {
                val uri = clip.getItemAt(i).uri
                if (uri != null) {
                    requestType = 3
                    try {
                        activity?.let {
                            it.contentResolver.openInputStream(uri)?.use { stream ->
                                onImagePicked(BitmapFactory.decodeStream(stream))
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A stream that fails to open shows the exception text in a snackbar, and
                        // the loop goes on with the next item.
                        getView()?.let {
                            Snackbar.make(it, e.toString(), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        return remaining
    }

    fun onTextEntered(text: String?) {
        // Runs only when the text is non-null and a request is pending. Request 1 sends with the
        // flag false and request 3 with true, and any other pending value just clears the request.
        if (text != null && pendingTextRequest != NO_REQUEST) {
            when (pendingTextRequest) {
                1 -> showEditedToast(viewModel.sendText(text, false, null))
                3 -> showEditedToast(viewModel.sendText(text, true, null))
            }
            pendingTextRequest = NO_REQUEST
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val binding = CreatorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view goes, and binding is dropped last so the old
        // views are no longer referenced.
        keyboardPopup?.dismiss()
        keyboardPopup = null
        super.onDestroyView()
        binding = null
    }

    /**
     * requestType is set first so the picker result is routed by onImagePicked. The image comes
     * from the system's content picker (PictureSelector's system gallery), one image at a time.
     */
    fun openImagePicker(requestCode: Int) {
        // The soft keyboard is hidden before the system gallery opens, for a single image.
        requestType = requestCode

        view?.let {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }

        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used, and a result that arrives after detachment is
                    // dropped. A decode failure passes null, which onImagePicked ignores for
                    // requests 1 and 3 but writes into the avatar for request 2.
                    val media = result.firstOrNull() ?: return
                    val ctx = context ?: return
                    val bitmap = try {
                        ctx.contentResolver.openInputStream(Uri.parse(media.availablePath))
                            ?.use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    // An avatar (request 2) is cropped to the middle square at 512 x 512.
                    onImagePicked(if (requestType == 2) bitmap?.let { ThumbnailUtils.extractThumbnail(it, 512, 512) } else bitmap)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Saves the picked photo as the file of the message it becomes (the selected message, or the
     * next new one) and sends or updates it as a photo message.
     */
    private fun applyImage(bitmap: Bitmap) {
        // The file is written only after loadSelectedMessage supplies the message id, and it is
        // named by MediaFiles.fileName(id). PNG is lossless, so the quality value of 100 does not
        // change the output. sendMedia then gets the files directory path.
        val dir = requireContext().filesDir
        viewModel.loadSelectedMessage { id ->
            FileOutputStream(File(dir, MediaFiles.fileName(id as Int))).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            showEditedToast(viewModel.sendMedia(dir.path, false))
            Unit
        }
    }

    fun openGiphy() {
        // Opens a sticker-only picker in three columns with the automatic theme. A chosen sticker
        // is added through addSticker, and a returned position shows the edited toast.
        val settings = GPHSettings()
        settings.theme = GPHTheme.Automatic
        settings.mediaTypeConfig = arrayOf(GPHContentType.sticker)
        settings.stickerColumnCount = 3

        val apiKey = ""

        val dialog = GiphyDialogFragment.newInstance(settings, apiKey)

        dialog.gifSelectionListener = object : GiphyDialogFragment.GifSelectionListener {
            override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
                showEditedToast(viewModel.addSticker(media))
            }

            override fun onDismissed(selectedContentType: GPHContentType) {}

            override fun didSearchTerm(term: String) {}
        }

        // The picker is shown only while the fragment is attached to an activity.
        activity?.supportFragmentManager?.let {
            dialog.show(it, "GiphyDialogFragment")
        }
    }
}
