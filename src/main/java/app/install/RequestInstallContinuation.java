/*
 * Holds the suspended state of requestInstall. The manager, module list and language list are kept
 * across suspension, and invokeSuspend re-enters the call with this object.
 */
package app.install;

import com.google.android.play.core.ktx.SplitInstallManagerKtxKt;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.List;

import ae.ContinuationImpl;

/**
 * Continuation state of the suspending requestInstall call.
 */
public final class RequestInstallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SplitInstallManager manager;
    public List modules;
    public List languages;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so requestInstall continues
        // from the saved label instead of starting over.
        this.label = label | 0x80000000;
        return SplitInstallManagerKtxKt.requestInstall(null, null, null, this);
    }

    protected RequestInstallContinuation() {
        super(null);
    }
}
