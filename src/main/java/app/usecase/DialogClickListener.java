/*
 * Handles a button press in the confirmation dialog that SwipeDeleteCallback shows after a row is
 * swiped. Kind 0 runs the loadStoryPages coroutine through the view model's launchLoad for the
 * user at the captured position. Any other kind returns the swiped row to its normal state.
 */
package app.usecase;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

import uikit.SwipeActionCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final UserListFragment owner;
    public final int position;

    public DialogClickListener(UserListFragment userListFragment, int position, int kind) {
        this.kind = kind;
        this.owner = userListFragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        int position = this.position;
        UserListFragment userListFragment = this.owner;
        switch (kind) {
            // The user is read from viewModel.users by the position captured at swipe time, so if
            // that list has shrunk since then, get throws IndexOutOfBoundsException.
            case 0: {
                int devFlag = UserListFragment.DEVELOPMENT;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                UserListViewModel viewModel = userListFragment.getViewModel();
                User user = (User) viewModel.users.get(position);
                viewModel.launchLoad(null, continuation -> LoadStoryPagesCoroutineKt.loadStoryPages(viewModel, user, continuation));
                return;
            }
            // Sets dismissed on the swipe callback and rebinds the swiped row so RecyclerView
            // draws it back in place; either field may be null before onViewCreated sets it, and a
            // null field is skipped.
            default: {
                int devFlag = UserListFragment.DEVELOPMENT;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                SwipeActionCallback swipeActionCallback = userListFragment.swipeCallback;
                if (swipeActionCallback != null) {
                    swipeActionCallback.dismissed = true;
                }
                RecyclerView.Adapter adapter = userListFragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                return;
            }
        }
    }
}
