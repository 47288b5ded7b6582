package com.google.android.material.sidesheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads2.BaseAdActivity
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.custom_view.BeginTimeView
import com.ixlefen.iwhats.models.ratio.SceneRatioType
import com.ixlefen.iwhats.screens.call.contact.ContactActivity
import com.ixlefen.iwhats.screens.sticker.AboutStickerActivity
import com.ixlefen.iwhats.screens.system_message.SystemMessageTutorialActivity
import dialogs.ContactDialog
import app.preview.PreviewFragment
import main.MainFragment
import main.Refreshable
import app.ui.ratio.RatioAdapter
import analytics.EventLogger

/**
 * Click listener shared by several screens; [a] selects which action runs on [b]. The library kinds that R8 merged
 * in (0-3 and the emoji click) are in e_2LibraryKinds.kt, left out of the build.
 * The app's kinds whose targets are not in the tree are in e_2WaitingKinds.kt, left out too.
 */
class e_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    /**
     * Each branch casts b to the type its code expects, so a value of b that does not match a
     * throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        val real_target = b
        when (a) {
            4 -> {
                real_target as BeginTimeView
                real_target.callOnClick()
            }

            6 -> {
                real_target as ContactDialog
                real_target.save()
            }

            8 -> {
                // The main screen's floating button acts on the current tab.
                real_target as MainFragment
                (real_target.currentFragment?.get() as? Refreshable)?.refresh()
            }

            9 -> {
                real_target as PreviewFragment
                (real_target.activity as BaseAdActivity).closeAfterDelay()
            }

            13 -> {
                real_target as RatioAdapter
                real_target.listener?.let {
                    val position = it.dialog.recyclerView.getChildLayoutPosition(view)
                    if (RecyclerView.NO_POSITION != position) {
                        // The layout position indexes SceneRatioType.values(), so the adapter's
                        // items must follow the enum's declaration order; a position past the last
                        // constant throws.
                        val sceneRatioType = SceneRatioType.values()[position]
                        val fragment = it.dialog.callback.fragment
                        EventLogger.logEvent(fragment, 19, null)
                        fragment.viewModel.setSceneRatio(sceneRatioType)
                    }
                    // The dialog closes even when no valid position was found.
                    it.dialog.dismiss()
                }
            }

            15 -> {
                real_target as AboutStickerActivity
                real_target.closeAfterDelay()
            }

            16 -> {
                real_target as SystemMessageTutorialActivity
                real_target.closeAfterDelay()
            }

            17 -> {
                // Only the function type is checked at runtime; the parameter type is erased.
                @Suppress("UNCHECKED_CAST")
                val onClickListener = real_target as (View) -> Unit
                onClickListener(view)
            }

        }
    }
}
