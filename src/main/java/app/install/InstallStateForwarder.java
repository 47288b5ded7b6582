/*
 * Turns install state updates into AppUpdateResult values offered to the coroutine scope. Status
 * 11 becomes Downloaded, carrying the coroutine's AppUpdateManager so the caller can act on the
 * finished download. Every other status becomes InProgress, carrying the raw state.
 */
package app.install;

import app.coroutine.CoroutineScope;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.ktx.AppUpdateResult;
import com.google.android.play.core.ktx.TaskUtilsKt;

import runtime.Intrinsics;

public final class InstallStateForwarder implements InstallStateUpdatedListener {
    public final CoroutineScope channel;
    public final AppUpdateCoroutine coroutine;

    public InstallStateForwarder(AppUpdateCoroutine appUpdateCoroutine, CoroutineScope coroutineScope) {
        this.coroutine = appUpdateCoroutine;
        this.channel = coroutineScope;
    }

    @Override // com.google.android.play.core.install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "installState");
        // For example, an update with installStatus 11 sends Downloaded, while an update with
        // status 2 sends InProgress wrapping that state.
        if (installState.installStatus() == 11) {
            TaskUtilsKt.tryOffer(this.channel, new AppUpdateResult.Downloaded(this.coroutine.appUpdateManager));
        } else {
            TaskUtilsKt.tryOffer(this.channel, new AppUpdateResult.InProgress(installState));
        }
    }
}
