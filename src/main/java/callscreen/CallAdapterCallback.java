/*
 * Runs one of three full-screen steps on a CallingActivity, chosen by kind. Kind 0 hides the
 * status and navigation bars, kind 1 shows the action bar, and any other kind hides the action bar
 * and queues the activity's hide runnable 300 ms later.
 */
package callscreen;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.ActionBar;

import com.ixlefen.iwhats.screens.call.details.CallingActivity;

/**
 * The outgoing-call screen's full-screen steps, as app.call.CallScreenTask does them for the
 * incoming one: 0 hides the system bars, 1 shows the action bar, 2 hides the action bar and
 * schedules kind 0.
 */
public final class CallAdapterCallback implements Runnable {
    public final CallingActivity activity;
    public final int kind;

    public CallAdapterCallback(CallingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActionBar actionBar = activity.getSupportActionBar();
        switch (kind) {
            case 0:
                // API 30 and up hide the bars through WindowInsetsController, which is null while
                // the view is not attached to a window. Older levels fall back to the flag
                // bitmask.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController controller = activity.fullscreenContent.getWindowInsetsController();
                    if (controller != null) {
                        controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    }
                } else {
                    activity.fullscreenContent.setSystemUiVisibility(4871);
                }
                return;
            case 1:
                if (actionBar != null) {
                    actionBar.show();
                }
                return;
            default:
                if (actionBar != null) {
                    actionBar.hide();
                }
                // Removing a pending show before posting the hide keeps that show from undoing the
                // hide within the 300 ms.
                activity.handler.removeCallbacks(activity.showSystemUiRunnable);
                activity.handler.postDelayed(activity.hideSystemUiRunnable, 300L);
        }
    }
}
