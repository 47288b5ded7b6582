/*
 * Function reference to Fragment.startIntentSenderForResult, bound to one fragment as its
 * receiver. getName and getSignature describe the referenced method. The boxed invoke unboxes its
 * arguments and calls the primitive invoke, which makes the real call on the fragment. Every kind
 * value takes the same path in each switch, so kind does not change behaviour.
 */
package app.install;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import functions.IntentStarterFunction;
import jvm.FunctionReferenceBase;
import jvm.KClassRef;
import lang.Unit;
import reflect.DeclarationContainer;

public final class FragmentIntentSenderStarter extends FunctionReferenceBase implements IntentStarterFunction {
    public final int kind;

    public FragmentIntentSenderStarter(Fragment fragment, int i) {
        // The 7 is the referenced method's parameter count, and the fragment becomes the receiver
        // that the primitive invoke casts back to Fragment.
        super(7, fragment, null, null, null);
        this.kind = i;
    }

    @Override
    public final String getName() {
        return "startIntentSenderForResult";
    }

    @Override
    public final DeclarationContainer getOwnerKClass() {
        // Both branches return the Fragment class, so the owner is the same for every kind.
        switch (this.kind) {
            case 0:
                return KClassRef.of(Fragment.class);
            default:
                return KClassRef.of(Fragment.class);
        }
    }

    @Override
    public final String getSignature() {
        return "startIntentSenderForResult(Landroid/content/IntentSender;ILandroid/content/Intent;IIILandroid/os/Bundle;)V";
    }

    /**
     * Entry point with boxed arguments. It unboxes the four Integer values, so a null Integer
     * throws NullPointerException, and it returns Unit because the target method is void.
     */
    public final Unit invoke(Object p1, Integer num, Object intent, Integer num2, Integer num3, Integer num4, Object bundle)
            throws IntentSender.SendIntentException {
        switch (this.kind) {
            case 0:
                invoke((IntentSender) p1, num.intValue(), (Intent) intent, num2.intValue(), num3.intValue(), num4.intValue(), (Bundle) bundle);
                return Unit.INSTANCE;
            default:
                invoke((IntentSender) p1, num.intValue(), (Intent) intent, num2.intValue(), num3.intValue(), num4.intValue(), (Bundle) bundle);
                return Unit.INSTANCE;
        }
    }

    /**
     * Casts the bound receiver to Fragment and forwards all seven arguments unchanged; any
     * SendIntentException from the fragment propagates to the caller.
     */
    public final void invoke(IntentSender p1, int i, Intent intent, int i2, int i3, int i4, Bundle bundle)
            throws IntentSender.SendIntentException {
        switch (this.kind) {
            case 0:
                ((Fragment) this.receiver).startIntentSenderForResult(p1, i, intent, i2, i3, i4, bundle);
                return;
            default:
                ((Fragment) this.receiver).startIntentSenderForResult(p1, i, intent, i2, i3, i4, bundle);
                return;
        }
    }
}
