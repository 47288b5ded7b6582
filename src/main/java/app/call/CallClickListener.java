/*
 * Turns taps on the received-call screen into call-state changes on the activity's CallViewModel.
 * The kind fixed at construction picks the action: 0 declines, 1 accepts, and any other value ends
 * an accepted call. The decline and end paths schedule a CallStateTask on the view model's
 * main-thread handler, so the final ENDING state arrives after a delay.
 */
package app.call;

import android.view.View;

import com.ixlefen.iwhats.models.CallState;
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;

public final class CallClickListener
        implements android.view.View.OnClickListener {
    public final int kind;
    public final ReceivedCallActivity receivedCallActivity;

    public CallClickListener(final ReceivedCallActivity receivedCallActivity, final int kind) {
        this.kind = kind;
        this.receivedCallActivity = receivedCallActivity;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
                CallViewModel viewModel = receivedCallActivity.getViewModel();
                // setValue delivers DECLINE at once, and the kind 0 task posts ENDING one second
                // later.
                viewModel.state.setValue(CallState.DECLINE);
                viewModel.handler.postDelayed(new CallStateTask(viewModel, 0), 1000L);
                return;
            }
            case 1: {
                ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
                CallViewModel viewModel = receivedCallActivity.getViewModel();
                viewModel.state.setValue(CallState.ACCEPT);
                return;
            }
            default:
                break;
        }
        ReceivedCallActivity receivedCallActivity = this.receivedCallActivity;
        CallViewModel viewModel = receivedCallActivity.getViewModel();
        // The kind 1 task posts ACCEPT_ENDED after 300 ms and then schedules ENDING one second
        // after that, so the whole end sequence takes about 1.3 s.
        viewModel.handler.postDelayed(new CallStateTask(viewModel, 1), 300L);
    }
}
