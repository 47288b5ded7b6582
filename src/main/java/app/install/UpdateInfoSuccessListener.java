/*
 * Success callback for two Play Core tasks, selected by kind. Kind 0 handles AppUpdateInfo.
 * Availability 0 resumes the continuation with InstallException(-2). Availability 1 offers
 * NotAvailable and resumes with null. Availability 2 or 3 with install status 11 offers Downloaded
 * and resumes. Availability 2 or 3 with any other status registers the install listener and offers
 * Available without resuming. Any other availability does nothing. The default kind offers the
 * state of each requested asset pack that has not yet reported one.
 */
package app.install;

import continuation.ContinuationImpl2;
import app.coroutine.CancellableContinuation;
import app.coroutine.CoroutineScope;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.ktx.AppUpdateResult;
import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.tasks.OnSuccessListener;

import runtime.Intrinsics;
import lang.MissingValueException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UpdateInfoSuccessListener implements OnSuccessListener {
    public final int kind;
    /**
     * Cast to AppUpdateCoroutine for kind 0 and to AssetPackCoroutine for the default kind, so the
     * object passed in must match kind.
     */
    public final ContinuationImpl2 channel;
    /**
     * Serves as the scope for tryOffer, and in kind 0 is also cast to CancellableContinuation so
     * it can be resumed.
     */
    public final CoroutineScope chekPendingTask;
    /**
     * An InstallStateListener for kind 0, or a set of pack names that have already reported for
     * the default kind.
     */
    public final Object payload;

    public UpdateInfoSuccessListener(ContinuationImpl2 receiver, CoroutineScope pendingTask, Object payload, int i) {
        this.kind = i;
        this.channel = receiver;
        this.chekPendingTask = pendingTask;
        this.payload = payload;
    }

    @Override // com.google.android.play.core.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int updateAvailability = appUpdateInfo.updateAvailability();
                // Availability 0 skips everything below and resumes with an exception instead of
                // offering a result.
                if (updateAvailability != 0) {
                    AppUpdateResult result;
                    if (updateAvailability != 1) {
                        // Any availability other than 0 to 3 returns without offering or resuming,
                        // which leaves the flow waiting.
                        if (updateAvailability != 2 && updateAvailability != 3) {
                            return;
                        }
                        // For example, availability 2 with install status 11 offers Downloaded and
                        // completes, while availability 2 with status 2 keeps listening.
                        if (appUpdateInfo.installStatus() != 11) {
                            // An update is available: keep the flow open and follow the install progress
                            AppUpdateCoroutine appUpdateCoroutine = (AppUpdateCoroutine) this.channel;
                            appUpdateCoroutine.appUpdateManager.registerListener((InstallStateListener) this.payload);
                            TaskUtilsKt.tryOffer(this.chekPendingTask, new AppUpdateResult.Available(appUpdateCoroutine.appUpdateManager, appUpdateInfo));
                            return;
                        }
                        result = new AppUpdateResult.Downloaded(((AppUpdateCoroutine) this.channel).appUpdateManager);
                    } else {
                        result = AppUpdateResult.NotAvailable.INSTANCE;
                    }
                    TaskUtilsKt.tryOffer(this.chekPendingTask, result);
                    ((CancellableContinuation) this.chekPendingTask).resume(null);
                    return;
                }
                ((CancellableContinuation) this.chekPendingTask).resume(new InstallException(-2));
                return;
            default:
                AssetPackStates states = (AssetPackStates) obj;
                Intrinsics.checkNotNullParameter(states, "states");
                Object obj2 = this.channel;
                // The requested pack names come from the coroutine, while payload holds the names
                // that have already reported.
                Iterable packNames = (Iterable) ((AssetPackCoroutine) obj2).packNames;
                ArrayList arrayList = new ArrayList();
                // Only packs that have not reported a state update yet
                for (Object obj3 : packNames) {
                    if (!((Set) this.payload).contains((String) obj3)) {
                        arrayList.add(obj3);
                    }
                }
                // For example, with requested packs a and b and a reported set containing a, only
                // b's state is looked up and offered.
                Iterator iterator = ((ArrayList) arrayList).iterator();
                while (iterator.hasNext()) {
                    String packName = (String) iterator.next();
                    // packStates() is fetched again on each pass of the loop.
                    Map packStates = states.packStates();
                    Intrinsics.checkNotNullExpressionValue(packStates, "packStates()");
                    AssetPackState assetPackState = (AssetPackState) packStates.get(packName);
                    if (assetPackState != null) {
                        TaskUtilsKt.tryOffer(this.chekPendingTask, assetPackState);
                    } else {
                        // A requested pack that has no entry in the returned states ends the
                        // callback with MissingValueException, and any packs after it in the list
                        // are not offered.
                        MissingValueException exception = new MissingValueException();
                        Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), exception);
                        throw exception;
                    }
                }
                return;
        }
    }
}
