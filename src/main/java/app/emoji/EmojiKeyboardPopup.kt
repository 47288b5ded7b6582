/*
 * Shows an EmojiView in a PopupWindow owned by the activity behind a given root view, and tracks
 * state for showing and hiding it next to an edit text. The constructor finds that activity by
 * unwrapping the context, then sets up the EmojiView with palette theming, search config and
 * extras. It also configures the popup so it does not interact with the input method. dismissPopup
 * closes the popup and any open variant popup, and restores saved IME options on the edit text.
 * resetKeyboardIcon clears the showing flag and schedules a delayed action.
 */
package app.emoji

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import com.ixlefen.iwhats.R
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiView
import app.concurrency.MainThreadHandler
import app.extras.EmojiExtras
import app.messages.MenuItemListener
import app.palette.PaletteOptions
import app.palette.PaletteProvider
import app.searchconfig.EmojiSearchConfig
import java.util.concurrent.Executors

class EmojiKeyboardPopup(rootViewIn: View,
                         editTextIn: EmojiEditText,
                         onEmojiSelectedIn: MenuItemListener?,
                         onSearchRequestedIn: MenuItemListener) {

    /**
     * Keeps the root of the passed view's hierarchy, not the view itself.
     */
    private val rootView: View = rootViewIn.rootView
    private val editText: EditText = editTextIn
    private val activity: Activity
    private val onEmojiSelected: MenuItemListener? = onEmojiSelectedIn
    private val onSearchRequested: MenuItemListener = onSearchRequestedIn
    private var isShowing = false
    private var isPending = false
    private var hideDelay = 0
    private val emojiView: EmojiView

    private var initialImeOptions = 0
    private var savedImeOptions = 0
    /**
     * -1 means no options are saved; dismissPopup restores IME options only when this differs from
     * -1.
     */
    private var previousImeOptions = -1

    private val popupWindow: PopupWindow
    private val mainHandler: MainThreadHandler

    init {
        val theming = PaletteProvider.emojiPalette(rootViewIn.context)
        val searchConfig = EmojiSearchConfig(rootViewIn.context)
        val extra = EmojiExtras(rootViewIn.context)

        var contextToFindActivityFrom: Context = rootViewIn.context
        var innerActivity: Activity? = null

        while (contextToFindActivityFrom is ContextWrapper) {
            if (contextToFindActivityFrom is Activity) {
                innerActivity = contextToFindActivityFrom
                break
            }

            contextToFindActivityFrom = contextToFindActivityFrom.baseContext
        }

        // Same unwrapping as the search dialog click: the first Activity found in the
        // ContextWrapper chain owns the popup and the view.
        activity = innerActivity ?: throw IllegalStateException("The passed Context is not an Activity.")

        emojiView = EmojiView(activity, null)
        popupWindow = PopupWindow(activity)
        previousImeOptions = -1

        // Create a Handler to run on the main thread
        mainHandler = MainThreadHandler(Handler(Looper.getMainLooper()))

        val dismissListener = PopupDismissListener(this)
        EmojiRegistry.ensureInstalled()

        emojiView.d(rootViewIn,
            null,
            editTextIn,
            theming,
            searchConfig,
            PaletteOptions(),
            extra
        )

        popupWindow.contentView = emojiView
        // With INPUT_METHOD_NOT_NEEDED the popup does not interact with the input method, so it
        // may lie over the soft keyboard area.
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        val resources: Resources = activity.resources
        // A BitmapDrawable with a null bitmap gives the popup an empty but non-null background.
        popupWindow.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))

        popupWindow.setOnDismissListener(dismissListener)
        popupWindow.animationStyle = R.style.emoji_fade_animation_style

        // The insets listener is installed right away only when the root view already has a
        // parent; an attach-state listener is registered on it either way.
        if (rootViewIn.parent != null) {
            installInsetsListener()
        }
        rootViewIn.addOnAttachStateChangeListener(androidx.appcompat.view.menu.f_2(this))
    }

    /**
     * The main popup and the variant popup are dismissed, the variant reference is nulled, a task
     * built from emojiView is submitted to a new single-thread executor, and the handler callback
     * is cleared.
     */
    fun dismissPopup() {
        popupWindow.dismiss()
        val variantPopup = emojiView.variantPopup
        variantPopup.popupWindow?.dismiss()
        variantPopup.popupWindow = null
        Executors.newSingleThreadExecutor().submit(androidx.activity.b_2(emojiView, 27))
        mainHandler.callback = null
        // Restore the IME options the edit text had before the popup took over
        if (previousImeOptions != -1) {
            editText.imeOptions = previousImeOptions
            // restartInput makes the input method pick up the restored imeOptions; on API 26 and
            // later any autofill session for the activity is also cancelled.
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.restartInput(editText)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getSystemService(AutofillManager::class.java)?.cancel()
            }
        }
    }

    /**
     * Posts a runnable on the edit text after hideDelay milliseconds (0 unless changed, so it runs
     * on a later loop pass). If onEmojiSelected is set, the owner's emoji button label is set to
     * the keyboard_emoji string.
     */
    fun resetKeyboardIcon() {
        isShowing = false
        editText.postDelayed(androidx.activity.b_2(this, 26), hideDelay.toLong())
        val listener = onEmojiSelected
        if (listener != null) {
            listener.owner.emojiButton.setText(R.string.keyboard_emoji)
        }
    }

    /**
     * A view holds only one insets listener, so this replaces any listener already set on the
     * decor view.
     */
    fun installInsetsListener() {
        activity.window.decorView.setOnApplyWindowInsetsListener(PopupInsetsListener(this))
    }
}
