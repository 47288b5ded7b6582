/*
 * Handles popup menu choices for one call row, with behavior set by the kind given at
 * construction. Kind 0 reacts to make_call and received_call by asking the view model's launchShow
 * to create a call for the row's user and hand the result to a kind 0 CallLambda, which opens it
 * in the fragment. Any other kind reacts to delete_item by passing the row's call to loadCalls
 * through launchLoad. Every branch returns false.
 */
package calls;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.Intrinsics;

import calls.ui.CallModel;

public final class CallMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 selects the create-call handling; any other value selects the delete handling.
     */
    public final int kind;
    public final CallModel callModel;
    public final CallListFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                int i = CallListFragment.DEFAULT_CODE;
                CallListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CallModel callModel = this.callModel;
                Intrinsics.checkNotNullParameter(callModel, "$callModel");
                // Both items create a call for the row's user and open it through CallLambda kind 0.
                // Only the direction differs: 3 for make_call, 1 for received_call.
                if (menuItem.getItemId() == R.id.make_call) {
                    CallViewModel viewModel = fragment.getViewModel();
                    CallLambda onCall = new CallLambda(fragment, 0);
                    viewModel.getClass();
                    // The lambda takes the continuation supplied by launchShow and passes it on,
                    // so createCall runs as a suspend call inside the view model's launch.
                    viewModel.launchShow(continuation -> CreateCallSuspendLambdaKt.createCall(viewModel, 3, callModel.user.id, continuation), onCall);
                } else if (menuItem.getItemId() == R.id.received_call) {
                    CallViewModel viewModel2 = fragment.getViewModel();
                    CallLambda onCall2 = new CallLambda(fragment, 0);
                    viewModel2.getClass();
                    viewModel2.launchShow(continuation -> CreateCallSuspendLambdaKt.createCall(viewModel2, 1, callModel.user.id, continuation), onCall2);
                }
                return false;
            default:
                CallListFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                CallModel callModel2 = this.callModel;
                Intrinsics.checkNotNullParameter(callModel2, "$callModel");
                // Item ids other than delete_item fall through with no action.
                if (menuItem.getItemId() == R.id.delete_item) {
                    int i2 = CallListFragment.DEFAULT_CODE;
                    CallViewModel viewModel3 = fragment2.getViewModel();
                    viewModel3.getClass();
                    // Here loadCalls receives the row's whole call rather than the user id, and
                    // launchLoad gets null as its first argument.
                    viewModel3.launchLoad(null, continuation -> LoadCallsSuspendLambdaKt.loadCalls(viewModel3, callModel2.call, continuation));
                }
                return false;
        }
    }

    public CallMenuClickListener(CallListFragment fragment, CallModel callModel, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.callModel = callModel;
    }
}
