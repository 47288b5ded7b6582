package app.install;

import continuation.ContinuationImpl;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt;

/**
 * Continuation frame for requestAppUpdateInfo. It keeps the manager and label across suspension,
 * and invokeSuspend re-enters that function with itself.
 */
public final class AppUpdateInfoRequest extends ContinuationImpl {
    public AppUpdateManager appUpdateManager;
    public Object result;
    public int label;

    protected AppUpdateInfoRequest() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed so the suspend function re-enters its state machine
        this.label |= Integer.MIN_VALUE;
        return AppUpdateManagerKtxKt.requestAppUpdateInfo(null, this);
    }
}
