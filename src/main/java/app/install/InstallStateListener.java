/*
 * Install state listener that wraps a forwarder. Every update goes to the delegate first. When the
 * status is 0, 11, 5 or 6, the listener also offers itself to the owner channel, so the receiver
 * of that channel can unregister or dispose of it.
 */
package app.install;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import androidx.fragment.app.k_2;
import functions.ChannelSender;
import runtime.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InstallStateUpdatedListener delegate;
    public final ChannelSender owner;

    public InstallStateListener(InstallStateForwarder installStateForwarder, k_2 channelSender) {
        this.delegate = installStateForwarder;
        this.owner = channelSender;
    }

    @Override // com.google.android.play.core.install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallState state) {
        boolean z;
        Intrinsics.checkNotNullParameter(state, "state");
        // The delegate runs before the status check, so even a final state is forwarded before the
        // listener hands itself over.
        this.delegate.onStateUpdate(state);
        int installStatus = state.installStatus();
        // Hands itself to the owner once the install is in one of these final states
        if (installStatus == 0 || installStatus == 11 || installStatus == 5 || installStatus == 6) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Nothing stops a second offer, so the owner receives this listener again if another
            // of these statuses arrives.
            this.owner.offer(this);
        }
    }
}
