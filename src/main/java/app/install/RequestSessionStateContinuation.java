/*
 * Holds the suspended state of requestSessionState, keeping the manager across suspension;
 * invokeSuspend stores the result and re-enters the call.
 */
package app.install;

import com.google.android.play.core.ktx.SplitInstallManagerKtxKt;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import ae.ContinuationImpl;

/**
 * Continuation state of the suspending requestSessionState call.
 */
public final class RequestSessionStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SplitInstallManager manager;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the sign bit; it marks a resumption, so the saved label is used.
        this.label = label | Integer.MIN_VALUE;
        return SplitInstallManagerKtxKt.requestSessionState(null, 0, this);
    }

    protected RequestSessionStateContinuation() {
        super(null);
    }
}
