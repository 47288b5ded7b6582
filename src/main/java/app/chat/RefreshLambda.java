/*
 * Zero-argument Kotlin callback bound to a status fragment. Invoking it hides the soft keyboard
 * for the fragment's view and returns Unit. The kind value selects a branch, but every branch of
 * the nested switches makes the same hideKeyboard call, so the result does not depend on kind.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLambda extends Lambda implements Function0 {

    public final int kind;
    public final StatusFragment owner;

    public RefreshLambda(StatusFragment owner, int kind) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /** Closes the soft keyboard that the text dialog opened. */
    public static void hideKeyboard(StatusFragment owner) {
        View view = owner.getView();
        // With no view there is no window token to use, so the method does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 requests no special hide behaviour.
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StatusFragment owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        hideKeyboard(owner);
                        break;
                    default:
                        hideKeyboard(owner);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        hideKeyboard(owner);
                        break;
                    default:
                        hideKeyboard(owner);
                        break;
                }
                return unit;
        }
    }
}
