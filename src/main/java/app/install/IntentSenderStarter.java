/*
 * Adapts Play Core's IntentSenderForResultStarter interface to the fragment function reference.
 * Each call checks that p0 is not null, boxes the integer arguments, and passes everything to the
 * reference's boxed invoke, which ends in Fragment.startIntentSenderForResult. Both kind branches
 * do the same thing.
 */
package app.install;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import functions.IntentStarterFunction;
import runtime.Intrinsics;

public final class IntentSenderStarter implements IntentSenderForResultStarter {
    public final int kind;
    public final IntentStarterFunction function;

    /**
     * The reference is stored under the interface type, but startIntentSenderForResult casts it
     * back to FragmentIntentSenderStarter.
     */
    public IntentSenderStarter(FragmentIntentSenderStarter fragmentIntentSenderStarter, int i) {
        this.kind = i;
        this.function = fragmentIntentSenderStarter;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender p0, int i, Intent intent, int i2, int i3, int i4, Bundle bundle)
            throws IntentSender.SendIntentException {
        switch (this.kind) {
            case 0:
                // Only p0 is checked, and a null p0 is rejected; intent and bundle may be null and
                // pass through untouched.
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((FragmentIntentSenderStarter) this.function).invoke(p0, Integer.valueOf(i), intent, Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), bundle);
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((FragmentIntentSenderStarter) this.function).invoke(p0, Integer.valueOf(i), intent, Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), bundle);
                return;
        }
    }
}
