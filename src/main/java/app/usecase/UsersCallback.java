/*
 * Implements every function-style callback of the user-list fragment in one class, chosen by kind.
 * Kind 0 toggles selection of a clicked row and relabels the done button. Kind 1 tells whether the
 * row at a position is selected. Kinds 2 and 3 receive the two LiveData emissions that feed
 * finishLoad, and any other kind reacts to the loading flag. Each kind reads and writes the owning
 * fragment's fields and its activity-scoped view model, so it must run after onViewCreated has set
 * those fields, or the uninitialized-property checks throw.
 */
package app.usecase;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixlefen.iwhats.R;

import app.response.StoryDetailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.User;


// Callback shared by the user list; kind selects which event it handles
public final class UsersCallback extends Lambda implements Function1 {
    public final int kind;
    public final UserListFragment owner;

    public UsersCallback(UserListFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 2 ignores the list because finishLoad reads usersFlow itself; every other kind that
     * reaches here flattens the users of each StoryDetailResponse into a new exclusion list before
     * calling finishLoad.
     */
    public final void updateUsers(List list) {
        int kind = this.kind;
        UserListFragment userListFragment = this.owner;
        switch (kind) {
            case 2: {
                int devFlag = UserListFragment.DEVELOPMENT;
                userListFragment.getViewModel().finishLoad();
                return;
            }
            default: {
                ArrayList arrayList = new ArrayList();
                // A null emission leaves the exclusion list empty, so no user is filtered out.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.addAll((Collection) ((StoryDetailResponse) it.next()).users);
                    }
                }
                int devFlag = UserListFragment.DEVELOPMENT;
                UserListViewModel viewModel = userListFragment.getViewModel();
                viewModel.getClass();
                // The list is replaced rather than merged, so each story emission sets the whole
                // exclusion list again.
                viewModel.excludedUsers = arrayList;
                userListFragment.getViewModel().finishLoad();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        UserListFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                // The clicked view's layout position indexes the adapter's current list; a view
                // without a position gives -1, and get would then throw.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "v");
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    List currentList = listAdapter.getCurrentList();
                    if (currentList != null) {
                        User user = (User) currentList.get(childLayoutPosition);
                        if (user != null) {
                            UserListViewModel viewModel = fragment.getViewModel();
                            viewModel.getClass();
                            ArrayList arrayList = viewModel.selectedUsers;
                            // Toggle: a user already selected is removed, otherwise added; both
                            // contains and remove compare by equals.
                            if (arrayList.contains(user)) {
                                arrayList.remove(user);
                            } else {
                                arrayList.add(user);
                            }
                            ListAdapter adapter = fragment.adapter;
                            if (adapter != null) {
                                // Only this row is rebound, and its checked state is then re-read
                                // through kind 1.
                                adapter.notifyItemChanged(childLayoutPosition);
                            }
                            View view2 = fragment.getView();
                            Button btn = view2 != null ? (Button) view2.findViewById(R.id.done_button) : null;
                            if (btn != null) {
                                // Example: with 3 users selected, the done_count format string
                                // gets 3 as its only argument; with none selected, the plain done
                                // label is restored.
                                if (fragment.getViewModel().selectedUsers.isEmpty()) {
                                    btn.setText(R.string.done);
                                } else {
                                    Context context = btn.getContext();
                                    String label = context != null ? context.getString(R.string.done_count) : null;
                                    if (label != null) {
                                        Object[] objArr = {Integer.valueOf(fragment.getViewModel().selectedUsers.size())};
                                        label = String.format(label, Arrays.copyOf(objArr, 1));
                                        Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
                                    }
                                    btn.setText(label);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // Answers the adapter's checked query: the user at the position counts as selected
                // only if selectedUsers contains it, and with no adapter the answer is false.
                int intValue = ((Number) obj).intValue();
                Object item = null;
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    List list = listAdapter.getCurrentList();
                    if (list != null) {
                        item = (User) list.get(intValue);
                    }
                }
                return item != null ? fragment.getViewModel().selectedUsers.contains(item) : false;
            }
            // Kinds 2 and 3 share updateUsers, which branches on kind again.
            case 2:
                updateUsers((List) obj);
                return unit;
            case 3:
                updateUsers((List) obj);
                return unit;
            default: {
                // When the flag is true, only the progress bar is made visible. When false, the
                // bar is hidden, the filtered users go to the adapter, and the empty text is shown
                // only if that list is empty.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "value");
                View shownView;
                if (bool.booleanValue()) {
                    shownView = fragment.progressBar;
                    if (shownView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                } else {
                    ProgressBar progressView = fragment.progressBar;
                    if (progressView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressView.setVisibility(8);
                    ListAdapter listAdapter = fragment.adapter;
                    if (listAdapter != null) {
                        // finishLoad assigns a new list rather than mutating the old one, so each
                        // completed load submits a different instance to the adapter.
                        listAdapter.submitList(fragment.getViewModel().users);
                    }
                    if (!fragment.getViewModel().users.isEmpty()) {
                        TextView textView = fragment.noUsersTextView;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("noUsersTextView");
                            throw null;
                        }
                        textView.setVisibility(8);
                        return unit;
                    }
                    shownView = fragment.noUsersTextView;
                    if (shownView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noUsersTextView");
                        throw null;
                    }
                }
                // 0 is View.VISIBLE; shownView is the progress bar while loading and the
                // empty-state text otherwise.
                shownView.setVisibility(0);
                return unit;
            }
        }
    }
}
