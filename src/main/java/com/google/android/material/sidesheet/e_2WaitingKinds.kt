/*
 * Handles a click by switching on kind a and casting target b to the type that kind expects. A
 * target of another type throws ClassCastException on click, and kinds without a branch do
 * nothing. Each branch works on state kept by its target: the status bar's listener reference, the
 * confirm dialog's callback, the adapter's listener reference, the audio player's playing flag and
 * progress views, and the settings dialog's count, position and duration. Kind 14 ends by handing
 * the edited settings to the fragment's view model and refreshing that fragment.
 */
package com.google.android.material.sidesheet

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import com.ixlefen.iwhats.custom_view.RabbitStatusBar
import com.vanniktech.emoji.EmojiEditText
import conversation.ConversationClickAction
import conversation.ConversationFragment
import dialogs.FeatureDialog
import home.FeatureDialogCallback
import home.HomeFragment
import home.ItemAdapter
import home.SubscribeAction
import player.AudioPlayerView
import prompts.FeatureConfirmDialog
import screen.ScreenUtils
import settings.PreviewSettingsDialog
import h7.AppPrefs
import util.FragmentHelper

/**
 * The kinds of e_2 whose targets are not in the tree (conversation.*, home.*, player.AudioPlayerView,
 * prompts.FeatureConfirmDialog, settings.PreviewSettingsDialog, ...), moved here unchanged so that e_2 builds with the
 * kinds the app uses (the preview's back button 9 and ratio list 13). Left out of the build.
 */
class e_2WaitingKinds(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val real_target = b
        when (a) {
            5 -> {
                real_target as RabbitStatusBar
                // Runs only while the listener reference is set and its object is still alive;
                // that object must be a ConversationFragment, and its current conversation title
                // fills the input dialog.
                real_target.listener?.get()?.let {
                    it as ConversationFragment
                    it.showInputDialog(it.viewModel().conversation.title, ConversationClickAction(it, 0))
                }
            }

            7 -> {
                real_target as FeatureConfirmDialog
                val callback = real_target.callback
                // The confirm dialog is dismissed first, so it closes whichever path follows.
                real_target.dismiss()

                // A missing preferences object and an absent key both read as not VIP.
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
                    // The dialog is sized after show() to 90% of the screen width and 80% of its
                    // height, truncated, so a 1080x2400 screen gives 972x1920. Without an attached
                    // activity, the dialog keeps its default size.
                    if (activity != null) {
                        val size = ScreenUtils.screenSize(activity)
                        val params = WindowManager.LayoutParams()
                        params.copyFrom(dialog.window?.attributes)
                        params.width = (size.width * 0.9f).toInt()
                        params.height = (size.height * 0.8f).toInt()
                        dialog.window?.attributes = params
                    }
                } else {
                    val context = fragment.context
                    // Users who are not VIP get the subscribe prompt instead, and only while the
                    // fragment has a context; SubscribeAction(fragment, 2) is the positive
                    // listener, and the negative button gets none.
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

            10 -> {
                real_target as ItemAdapter
                real_target.wrappedListener?.get()?.let {
                    it as HomeFragment
                    // view is the clicked row; a row with no current adapter position
                    // (NO_POSITION) is ignored, so onItemClicked only gets real indexes.
                    val position = it.recyclerView().getChildAdapterPosition(view)
                    if (position != RecyclerView.NO_POSITION) {
                        it.onItemClicked(position)
                    }
                }
            }

            // Kinds 11 and 12 both flip playback. Starting resets both progress indicators to 0
            // out of 100 before startProgress. Stopping removes pending progressRunnable posts
            // from progressHandler, which halts the progress without resetting it.
            11, 12 -> {
                real_target as AudioPlayerView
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

            14 -> {
                real_target as PreviewSettingsDialog
                // The clicked view picks the action; a view that matches none of the buttons
                // returns without any change.
                when (view) {
                    real_target.minusCountButton -> {
                        // count stays within 1..20. Lowering it pulls position back to the last
                        // slot, count - 1, so count 5 with position 4 becomes count 4 with
                        // position 3.
                        real_target.count =
                            if (real_target.count > 1) real_target.count - 1 else 1
                        if (real_target.position > real_target.count - 1) {
                            real_target.position = real_target.count - 1
                            real_target.updatePositionText()
                        }
                        real_target.updateCountText()
                    }

                    real_target.plusCountButton -> {
                        real_target.count = (if (real_target.count < 20) real_target.count + 1 else 20)
                        real_target.updateCountText()
                    }

                    real_target.minusPositionButton -> {
                        // position does not go below 0.
                        real_target.position = (if (real_target.position > 0) real_target.position - 1 else real_target.position)
                        real_target.updatePositionText()
                    }

                    real_target.plusPositionButton -> {
                        // position does not go above 19; stepping past the last slot adds one to
                        // count, so count 3 with position 2 becomes position 3 with count 4.
                        real_target.position = (if (real_target.position < 19) real_target.position + 1 else real_target.position)
                        real_target.updatePositionText()
                        if (real_target.position > real_target.count - 1) {
                            real_target.count = real_target.count + 1
                            real_target.updateCountText()
                        }
                    }

                    real_target.minusDurationButton -> {
                        // duration is in seconds and is not lowered below 3.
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

                        // When position <= count, the settings are updated, with duration turned
                        // into milliseconds (7 becomes 7000), and the fragment is refreshed; the
                        // dialog closes in either case.
                        if (position <= count) {
                            val fragment = callback.fragment
                            val viewModel = fragment.viewModel()
                            val settings = viewModel.settings
                            settings.previewCount = count
                            settings.previewPosition = position
                            settings.previewDuration = duration * 1000L
                            viewModel.updateSettings(settings)
                            fragment.refresh()
                        }
                        real_target.dismiss()
                    }

                    // Cancel closes the dialog without passing anything to the view model.
                    real_target.cancelButton -> {
                        real_target.dismiss()
                    }

                    else -> return
                }
            }

        }
    }
}
