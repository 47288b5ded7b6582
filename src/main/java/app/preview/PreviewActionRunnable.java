/*
 * Runs one system-UI step for PreviewActivity, chosen by the action code. Action 0 hides the
 * status and navigation bars, action 1 shows the support action bar, and any other value calls
 * scheduleFullscreen on the activity. Each case reaches into the activity's fields and getters, so
 * the activity must be set up before the Runnable is posted.
 */
package app.preview;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

public final class PreviewActionRunnable implements Runnable {
    public final int action;
    public final PreviewActivity activity;

    public PreviewActionRunnable(PreviewActivity previewActivity, int i) {
        this.action = i;
        this.activity = previewActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        PreviewActivity previewActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PreviewActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // API 30 and later use the WindowInsetsController of the content view. Older
                // versions fall back to the setSystemUiVisibility flags below.
                if (Build.VERSION.SDK_INT >= 30) {
                    ConstraintLayout constraintLayout = previewActivity.fullscreenContent;
                    // fullscreenContent must be assigned before this runs; otherwise the Kotlin
                    // uninitialised-property exception is thrown.
                    if (constraintLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                        throw null;
                    }
                    WindowInsetsController windowInsetsController = constraintLayout.getWindowInsetsController();
                    // The controller may be null, and then nothing is hidden.
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.navigationBars() | WindowInsets.Type.statusBars());
                        return;
                    }
                    return;
                }
                ConstraintLayout constraintLayout2 = previewActivity.fullscreenContent;
                if (constraintLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullscreenContent");
                    throw null;
                }
                // Sticky immersive fullscreen with hidden navigation on older versions
                constraintLayout2.setSystemUiVisibility(4871);
                return;
            case 1:
                int i3 = PreviewActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                ActionBar actionBar = previewActivity.getSupportActionBar();
                // An activity without a support action bar gets null here, and the step does
                // nothing.
                if (actionBar != null) {
                    actionBar.show();
                    return;
                }
                return;
            default:
                int i4 = PreviewActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Any other action value only schedules fullscreen mode rather than applying it
                // here.
                previewActivity.scheduleFullscreen();
                return;
        }
    }
}
