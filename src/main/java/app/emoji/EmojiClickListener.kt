/*
 * Handles clicks for an EmojiView in one of two ways, chosen by the integer kind fixed at
 * construction. For kind 0 it opens an emoji search dialog: it posts an EditTextAction with 1 to
 * emojiView.d, then builds an EmojiSearchDialog that carries the view's theming, searchEmoji and
 * an EmojiSearchListener. It then walks the context wrapper chain to find an activity whose
 * fragment manager can host the dialog. Any other kind sends a synthetic backspace key to
 * emojiView.d.
 */
package app.emoji

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.vanniktech.emoji.EmojiView
import androidx.fragment.app.FragmentActivity
import app.emojiui.EditTextAction
import app.emojiui.EmojiSearchDialog

class EmojiClickListener(
    private val emojiView: EmojiView,
    private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                emojiView.d?.let { editText -> editText.post(EditTextAction(editText, 1)) }
                var context: Context = emojiView.context
                val listener = EmojiSearchListener(emojiView)
                val searchEmoji = emojiView.searchEmoji
                val theming = emojiView.theming
                val dialog = EmojiSearchDialog()
                val bundle = Bundle(1)
                bundle.putParcelable("arg-theming", theming)
                dialog.arguments = bundle
                dialog.listener = listener
                dialog.searchEmoji = searchEmoji
                // Unwraps ContextWrapper layers one at a time until one is an Activity, which is
                // then cast to FragmentActivity to reach its support fragment manager.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        dialog.show((context as FragmentActivity).supportFragmentManager, "EmojiSearchDialog")
                        return
                    }
                    context = context.baseContext
                }
                // Reached when the chain ends in a context that is not a ContextWrapper, and no
                // Activity was met on the way.
                throw IllegalStateException("The passed Context is not an Activity.")
            }
            else -> {
                // Builds a key-down for KEYCODE_DEL with zero times, repeat count, meta state,
                // device id and scan code, flagged as coming from a soft keyboard and keeping
                // touch mode; no matching key-up is sent.
                val keyEvent = KeyEvent(
                    0L,
                    0L,
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL, 0,
                    0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
                // When d is null the click does nothing.
                emojiView.d?.dispatchKeyEvent(keyEvent)
            }
        }
    }
}
