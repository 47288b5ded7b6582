/*
 * Runs one of four screen actions for the received-call activity, chosen by the kind passed in.
 * Kinds 2 and 1 hide or show the support action bar, and kind 2 also replaces a pending show of
 * the system UI with a hide 300 ms later. Kind 0 hides the status and navigation bars, and any
 * other kind starts the call timer. The activity's fullscreenContent must be set before kind 0
 * runs, and the new timer is stored in the activity's ringtone field.
 */
package app.call;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class CallScreenTask
        implements Runnable {
    public final int kind;
    public final ReceivedCallActivity receivedCallActivity;

    public CallScreenTask(final ReceivedCallActivity receivedCallActivity, final int kind) {
        this.kind = kind;
        this.receivedCallActivity = receivedCallActivity;
    }

    public final void run() {
        switch (this.kind) {
            case 2: {
                ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
                ActionBar actionBar = receivedCallActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
                Handler handler = receivedCallActivity.handler;
                // The pending show is removed first so that a queued show cannot undo the hide
                // that follows.
                handler.removeCallbacks(receivedCallActivity.showSystemUiRunnable);
                handler.postDelayed(receivedCallActivity.hideSystemUiRunnable, 300L);
                return;
            }
            case 1: {
                ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
                ActionBar actionBar = receivedCallActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                return;
            }
            case 0: {
                ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
                int SDK_INT = Build.VERSION.SDK_INT;
                View fullscreenContent;
                // On API 30 and up the bars are hidden through WindowInsetsController, and older
                // releases use the flag-based setSystemUiVisibility call instead.
                if (SDK_INT >= 30) {
                    fullscreenContent = receivedCallActivity.fullscreenContent;
                    if (fullscreenContent != null) {
                        WindowInsetsController windowInsetsController = fullscreenContent.getWindowInsetsController();
                        // If no controller is returned, nothing is hidden and the task simply
                        // returns.
                        if (windowInsetsController != null) {
                            int statusBars = WindowInsets.Type.statusBars();
                            int navigationBars = WindowInsets.Type.navigationBars();
                            windowInsetsController.hide(statusBars | navigationBars);
                        }
                    } else {
                        // An unset fullscreenContent fails with an uninitialized-property
                        // exception rather than a plain null dereference.
                        Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                        throw null;
                    }
                } else {
                    fullscreenContent = receivedCallActivity.fullscreenContent;
                    if (fullscreenContent != null) {
                        fullscreenContent.setSystemUiVisibility(4871);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                        throw null;
                    }
                }
                return;
            }
        }
        ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
        MediaPlayer mediaPlayer = receivedCallActivity.mediaPlayer;
        // The timer runs for the ringtone's duration, or for 60000 ms (one minute) when there is
        // no MediaPlayer.
        long millisInFuture = mediaPlayer == null ? 60000L : (long) mediaPlayer.getDuration();
        CallTimer ringtone = new CallTimer(millisInFuture, receivedCallActivity);
        ringtone.start();
        // The timer is kept on the activity so it stays reachable after this task has finished.
        receivedCallActivity.ringtone = ringtone;
    }
}
