package app.usecase;

import android.view.View;

import callbacks.ChannelSender;

import checks.NullChecks;

public final class UserClickListener implements View.OnClickListener {
    public final int mode;
    public final ChannelSender action;
    public final View view;

    public UserClickListener(androidx.fragment.app.k_2 listener, View view, int mode) {
        this.mode = mode;
        this.action = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View view2 = this.view;
        ChannelSender channelSender = this.action;
        switch (mode) {
            case 0:
                NullChecks.checkNotNullParameter(channelSender, "$onClickListener");
                NullChecks.checkNotNullParameter(view2, "$view");
                channelSender.invoke(view2);
                return;
            default:
                NullChecks.checkNotNullParameter(channelSender, "$action");
                NullChecks.checkNotNullParameter(view2, "$this_showSnackbar");
                channelSender.invoke(view2);
                return;
        }
    }
}
