package com.google.android.material.sidesheet

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.u_2
import com.vanniktech.emoji.internal.EmojiImageView

/**
 * The library kinds that R8 merged into [e_2]: material's side-sheet dialog cancel (0), text field clear-text (1),
 * dropdown (2) and password toggle (3) end icons, and the emoji view's click (any other kind). Nothing in the app
 * constructs them; the real libraries have their own.
 */
class e_2LibraryKinds(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val real_target = b
        when (a) {
            0 -> {
                real_target as g_2
                g_2.c(real_target)
            }

            1 -> {
                real_target as c_2
                val editText = real_target.i
                if (editText != null) {
                    editText.text?.clear()
                    real_target.q()
                }
            }

            2 -> {
                real_target as i_2
                real_target.u()
            }

            3 -> {
                real_target as u_2
                val editText = real_target.f
                if (editText != null) {
                    // Read before the transformation swap so the caret can be put back afterwards;
                    // a negative value means there is no selection, so nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    // True while the text is masked, so the click alternates between plain and
                    // masked text.
                    val hasPassword = real_target.f?.transformationMethod is PasswordTransformationMethod == true
                    real_target.f!!.transformationMethod = if (hasPassword) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        real_target.f!!.setSelection(selectionEnd)
                    }
                    real_target.q()
                }
            }

            else -> {
                // Any code not listed above lands here. a!! throws if a is null, and a null b
                // makes the click do nothing.
                real_target as EmojiImageView
                real_target.b?.let {
                    it.onEmojiClick(
                        real_target.a!!
                    )
                }
            }
        }
    }
}
