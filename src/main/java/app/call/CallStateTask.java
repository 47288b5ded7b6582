/*
 * Moves a CallViewModel to a later call state when run, usually from a delayed post on the view
 * model's handler. The kind picks the target: 2 posts HIDE_TUTORIAL, 3 posts CALLING, and 1 posts
 * ACCEPT_ENDED and then schedules a kind 4 task that ends the call. Kind 0 and any other kind post
 * ENDING.
 */
package app.call;

import com.ixlefen.iwhats.models.CallState;

import kotlin.jvm.internal.Intrinsics;

public final class CallStateTask implements Runnable {
    public final int kind;
    public final CallViewModel viewModel;

    public CallStateTask(final CallViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                final CallViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue hands the value over to the main thread, so this task can run on any
                // thread.
                viewModel.state.postValue(CallState.ENDING);
                break;
            }
            case 3: {
                final CallViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.state.postValue(CallState.CALLING);
                break;
            }
            case 2: {
                final CallViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.state.postValue(CallState.HIDE_TUTORIAL);
                break;
            }
            case 0: {
                final CallViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.state.postValue(CallState.ENDING);
                break;
            }
            case 1: {
                final CallViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.state.postValue(CallState.ACCEPT_ENDED);
                // Kind 4 has no case of its own, so it falls into default and posts ENDING one
                // second after ACCEPT_ENDED.
                viewModel.handler.postDelayed(new CallStateTask(viewModel, 4), 1000L);
                break;
            }
        }
    }
}
