/*
 * Handles clicks on the user-list screen's buttons, chosen by kind. Kind 0 is the back button and
 * just finishes the hosting activity. Any other kind is the done button: it also finishes the
 * activity, but first runs the updateStory coroutine through launchLoad when at least one user is
 * selected.
 */
package app.usecase;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final UserListFragment owner;

    public FragmentClickListener(UserListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserListFragment userListFragment = this.owner;
        switch (kind) {
            case 0: {
                int devFlag = UserListFragment.DEVELOPMENT;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                // getActivity returns null once the fragment is detached, and finishing is then
                // skipped.
                Activity activity = userListFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                int devFlag = UserListFragment.DEVELOPMENT;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                UserListViewModel viewModel = userListFragment.getViewModel();
                // Finishing is wrapped as a callback so it can either run at once or be handed to
                // launchLoad together with the update coroutine.
                Function0<Unit> callback = () -> {
                    FragmentActivity activity = userListFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                };
                viewModel.getClass();
                // With nothing selected there is nothing to update, so the activity finishes
                // immediately; otherwise the callback goes to launchLoad next to updateStory.
                if (viewModel.selectedUsers.isEmpty()) {
                    callback.invoke();
                } else {
                    viewModel.launchLoad(callback, continuation -> UpdateStoryCoroutineKt.updateStory(viewModel, continuation));
                }
                return;
            }
        }
    }
}
