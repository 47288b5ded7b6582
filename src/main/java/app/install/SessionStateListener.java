/*
 * Forwards each split-install state update to a channel and records its session ID in a set.
 * Sharing that set lets SessionListSuccessListener skip sessions already delivered here.
 */
package app.install;

import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.LinkedHashSet;
import java.util.Set;

import app.coroutine.z_2;

public final class SessionStateListener implements SplitInstallStateUpdatedListener {

    public final z_2 channel;
    public final Set<Integer> knownSessionIds;

    public SessionStateListener(z_2 channel, LinkedHashSet<Integer> set) {
        this.channel = channel;
        this.knownSessionIds = set;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
        h7.m_2.u(splitInstallSessionState, "state");
        // The ID is recorded before the offer, so it is in the set even when the offer is not
        // accepted.
        knownSessionIds.add(splitInstallSessionState.sessionId());
        TaskUtilsKt.tryOffer(channel, splitInstallSessionState);
    }
}
