package com.google.android.material.sidesheet

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads2.BaseAdActivity
import com.ixlefen.iwhats.R
import com.ixlefen.iwhats.custom_view.BeginTimeView
import com.ixlefen.iwhats.custom_view.RabbitStatusBar
import com.ixlefen.iwhats.models.ratio.SceneRatioType
import com.ixlefen.iwhats.screens.call.contact.ContactActivity
import com.ixlefen.iwhats.screens.sticker.AboutStickerActivity
import com.ixlefen.iwhats.screens.system_message.SystemMessageTutorialActivity
import com.vanniktech.emoji.EmojiEditText
import conversation.ConversationClickAction
import conversation.ConversationFragment
import dialogs.ContactDialog
import dialogs.FeatureDialog
import app.preview.PreviewFragment
import home.FeatureDialogCallback
import home.HomeFragment
import home.ItemAdapter
import home.SubscribeAction
import main.MainFragment
import main.Refreshable
import player.AudioPlayerView
import prompts.FeatureConfirmDialog
import app.ui.ratio.RatioAdapter
import screen.ScreenUtils
import settings.PreviewSettingsDialog
import h7.AppPrefs
import util.FragmentHelper

/**
 * Click listener shared by several screens; [a] selects which action runs on [b]. The library kinds that R8 merged
 * in (0-3 and the emoji click) are in e_2LibraryKinds.kt, left out of the build.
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

            5 -> {
                real_target as RabbitStatusBar
                // If listener or the value it yields is null, the click does nothing.
                real_target.listener?.get()?.let {
                    it as ConversationFragment
                    it.showInputDialog(it.viewModel().conversation.title, ConversationClickAction(it, 0))
                }
            }

            6 -> {
                real_target as ContactDialog
                real_target.save()
            }

            7 -> {
                real_target as FeatureConfirmDialog
                val callback = real_target.callback
                // The callback is read into a local before dismissing, and the branch below uses
                // only that local.
                real_target.dismiss()

                // Missing preferences or a missing key both count as not VIP.
                val isVip = AppPrefs.prefs?.getBoolean("is_vip", false)
                    ?: false

                val fragment = callback.fragment
                if (isVip) {
                    val context = fragment.requireContext()
                    val rootView = fragment.requireView()
                    val dialogCallback = FeatureDialogCallback(fragment)
                    val dialog: Dialog = FeatureDialog(context, rootView, callback.feature, dialogCallback)
                    dialog.show()
                    val activity = fragment.activity
                    if (activity != null) {
                        val size = ScreenUtils.screenSize(activity)
                        val params = WindowManager.LayoutParams()
                        params.copyFrom(dialog.window?.attributes)
                        // The window is sized after show() from a copy of its current attributes
                        // so other fields are kept; a 1080×2400 screen gives 972×1920.
                        params.width = (size.width * 0.9f).toInt()
                        params.height = (size.height * 0.8f).toInt()
                        dialog.window?.attributes = params
                    }
                } else {
                    val context = fragment.context
                    // A detached fragment has no context, so the subscribe prompt is skipped.
                    if (context != null) {
                        val title = fragment.getString(R.string.subscriber_only)
                        val message = fragment.getString(R.string.upgrade_vip)
                        val positive = fragment.getString(R.string.subscribe)
                        val action = SubscribeAction(fragment, 2)
                        val negative = fragment.getString(R.string.cancel)
                        com.bumptech.glide.c_2.N(context, title, message, positive, action, negative, null)
                    }
                }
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

            10 -> {
                real_target as ItemAdapter
                real_target.wrappedListener?.get()?.let {
                    it as HomeFragment
                    val position = it.recyclerView().getChildAdapterPosition(view)
                    // NO_POSITION means the view is not bound to an adapter position, so the click
                    // is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        it.onItemClicked(position)
                    }
                }
            }

            11, 12 -> {
                real_target as AudioPlayerView
                // Codes 11 and 12 share this toggle. Starting resets progress to 0 of 100 before
                // the updates begin; stopping removes the pending runnable so progress stops
                // advancing.
                real_target.isPlaying = real_target.isPlaying.not()
                if (real_target.isPlaying) {
                    real_target.playButton().setImageResource(R.drawable.ic_pause_fill)
                    real_target.progressBar().progress = 0
                    real_target.progressBar().max = 100
                    real_target.progressView().setProgress(0f)
                    real_target.progressView().setMaxProgress(100f)
                    real_target.startProgress()
                } else {
                    real_target.playButton().setImageResource(R.drawable.ic_play_fill)
                    real_target.progressHandler.removeCallbacks(real_target.progressRunnable)
                }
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
                        FragmentHelper.update(fragment, 19, null)
                        fragment.viewModel().setSceneRatio(sceneRatioType)
                    }
                    // The dialog closes even when no valid position was found.
                    it.dialog.dismiss()
                }
            }

            14 -> {
                real_target as PreviewSettingsDialog
                when (view) {
                    real_target.minusCountButton -> {
                        // Count never drops below 1.
                        real_target.count =
                            if (real_target.count > 1) real_target.count - 1 else 1
                        // Position must stay below count; lowering count 3 to 2 with position 2
                        // pulls position back to 1.
                        if (real_target.position > real_target.count - 1) {
                            real_target.position = real_target.count - 1
                            real_target.updatePositionText()
                        }
                        real_target.updateCountText()
                    }

                    real_target.plusCountButton -> {
                        // Count never exceeds 20.
                        real_target.count = (if (real_target.count < 20) real_target.count + 1 else 20)
                        real_target.updateCountText()
                    }

                    real_target.minusPositionButton -> {
                        real_target.position = (if (real_target.position > 0) real_target.position - 1 else real_target.position)
                        real_target.updatePositionText()
                    }

                    real_target.plusPositionButton -> {
                        // Position stays within 0..19, and moving it past the last slot grows
                        // count by one so the slot still exists: count 3, position 2 becomes
                        // position 3, count 4.
                        real_target.position = (if (real_target.position < 19) real_target.position + 1 else real_target.position)
                        real_target.updatePositionText()
                        if (real_target.position > real_target.count - 1) {
                            real_target.count = real_target.count + 1
                            real_target.updateCountText()
                        }
                    }

                    real_target.minusDurationButton -> {
                        // Duration never drops below 3; the plus button sets no upper bound.
                        real_target.duration = (if (real_target.duration > 3) real_target.duration - 1 else real_target.duration)
                        real_target.updateDurationText()
                    }

                    real_target.plusDurationButton -> {
                        real_target.duration = real_target.duration + 1
                        real_target.updateDurationText()
                    }

                    real_target.createButton -> {
                        val count = real_target.count
                        val position = real_target.position
                        val duration = real_target.duration
                        val callback = real_target.callback

                        // Settings are saved only when position does not exceed count; the dialog
                        // is dismissed either way.
                        if (position <= count) {
                            val fragment = callback.fragment
                            val viewModel = fragment.viewModel()
                            val settings = viewModel.settings
                            settings.previewCount = count
                            settings.previewPosition = position
                            // Duration is held in seconds and stored in milliseconds: 5 becomes
                            // 5000.
                            settings.previewDuration = duration * 1000L
                            viewModel.updateSettings(settings)
                            fragment.refresh()
                        }
                        real_target.dismiss()
                    }

                    real_target.cancelButton -> {
                        real_target.dismiss()
                    }

                    else -> return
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
