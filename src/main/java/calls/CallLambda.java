/*
 * Adapts call-list callbacks to a one-argument Kotlin function whose behavior is set by the kind
 * passed at construction. Kinds 0 and 1 treat the argument as a Call and pass it to the fragment's
 * openCall. Kind 2 stores a list in the view model's filteredCalls, and any other kind stores it
 * in calls; either way the fragment's submitCalls runs afterwards. CallMenuClickListener builds
 * kind 0 instances as the result handler for launchShow.
 */
package calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.model.Call;

public final class CallLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; it selects the cast in invoke and the branch taken in handleCall and
     * setList.
     */
    public final int kind;
    public final CallListFragment fragment;

    public CallLambda(CallListFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Kinds 0 and 1 expect a Call and every other kind a List; an argument of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                handleCall((Call) obj);
                return Unit.INSTANCE;
            case 1:
                handleCall((Call) obj);
                return Unit.INSTANCE;
            case 2:
                setList((List) obj);
                return Unit.INSTANCE;
            default:
                setList((List) obj);
                return Unit.INSTANCE;
        }
    }

    public final void handleCall(Call call) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                break;
        }
        this.fragment.openCall(call);
    }

    public final void setList(List list) {
        CallListFragment fragment = this.fragment;
        switch (this.kind) {
            case 2: {
                int i = CallListFragment.DEFAULT_CODE;
                CallViewModel viewModel = fragment.getViewModel();
                // Throws if the list is null, before either view model field is assigned.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                viewModel.getClass();
                viewModel.filteredCalls = list;
                break;
            }
            default: {
                int i2 = CallListFragment.DEFAULT_CODE;
                CallViewModel viewModel2 = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                viewModel2.getClass();
                viewModel2.calls = list;
                break;
            }
        }
        // Runs in both branches, after the chosen list field has been replaced.
        fragment.submitCalls();
    }
}
