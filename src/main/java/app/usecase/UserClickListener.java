/*
 * Forwards a click to a stored one-argument function. It passes the view captured at construction
 * rather than the view that was clicked, so the two can differ.
 */
package app.usecase;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UserClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 action;
    public final View view;

    public UserClickListener(Function1 listener, View view, int mode) {
        this.mode = mode;
        this.action = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View view2 = this.view;
        Function1 channelSender = this.action;
        // Both modes call the action with the stored view in the same way; they differ only in the
        // parameter names reported if a null check fails.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(channelSender, "$onClickListener");
                Intrinsics.checkNotNullParameter(view2, "$view");
                channelSender.invoke(view2);
                return;
            default:
                Intrinsics.checkNotNullParameter(channelSender, "$action");
                Intrinsics.checkNotNullParameter(view2, "$this_showSnackbar");
                channelSender.invoke(view2);
                return;
        }
    }
}
