/*
 * Shows the users attached to a story. Tapping a row toggles its selection, swiping a row opens a
 * confirmation dialog, and back and done buttons leave the screen. onViewCreated wires the
 * RecyclerView to a StoryUserAdapter whose callbacks are UsersCallback instances, then attaches
 * SwipeDeleteCallback. It also observes three view-model LiveData streams: the users stream and
 * the story stream each report to finishLoad, and the loading stream swaps the progress bar for
 * the list or the empty text. The view model is scoped to the activity, so it outlives this
 * fragment's view and is shared with the activity.
 */
package app.usecase;

import app.messages.StoryUserAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.iwhats.R;



public final class UserListFragment extends Fragment {
    public static final int DEVELOPMENT = 0;
    /**
     * Null until onViewCreated runs; every listener checks it for null before using it.
     */
    public StoryUserAdapter adapter;
    public TextView noUsersTextView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Stays null if getContext was null during onViewCreated; in that case no swipe helper is
     * attached.
     */
    public SwipeDeleteCallback swipeCallback;
    public final FragmentClickListener doneListener;
    /**
     * Resolved on the first getViewModel call, and requireActivity throws if the fragment is not
     * attached at that moment.
     */
    public final Lazy viewModel;

    public UserListFragment() {
        super(R.layout.fragment_users);
        // The activity built it (Koin, with the story id) before this fragment was added.
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(UserListViewModel.class));
        // Kind 1 selects the done-button path of FragmentClickListener.
        this.doneListener = new FragmentClickListener(this, 1);
    }

    public final UserListViewModel getViewModel() {
        return (UserListViewModel) this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById;
        // Kind 0 toggles selection when a row is clicked, and kind 1 answers whether a given
        // position is selected; they are passed to the adapter in that order.
        UsersCallback usersCallback = new UsersCallback(this, 0);
        UsersCallback usersCallback2 = new UsersCallback(this, 1);
        StoryUserAdapter storyUserAdapter = this.adapter = new StoryUserAdapter(usersCallback, usersCallback2);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setAdapter(storyUserAdapter);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        getContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Swipe support is added only when a context is available; otherwise rows cannot be swiped
        // and swipeCallback stays null.
        Context context = getContext();
        if (context != null) {
            SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(context, this);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            itemTouchHelper.attachToRecyclerView(recyclerView3);
            this.swipeCallback = swipeDeleteCallback;
        }
        ((ImageButton) view.findViewById(R.id.back_button)).setOnClickListener(new FragmentClickListener(this, 0));
        ((Button) view.findViewById(R.id.done_button)).setOnClickListener(this.doneListener);
        View helper2 = view.findViewById(R.id.progress_circular);
        Intrinsics.checkNotNullExpressionValue(helper2, "view.findViewById(R.id.progress_circular)");
        this.progressBar = (ProgressBar) helper2;
        View helper3 = view.findViewById(R.id.no_users_text_view);
        Intrinsics.checkNotNullExpressionValue(helper3, "view.findViewById(R.id.no_users_text_view)");
        this.noUsersTextView = (TextView) helper3;
        // 8 is View.GONE, so the empty text stays hidden until loading finishes with an empty
        // list.
        helper3.setVisibility(8);
        // Observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed. Kinds 2 and 3 each report once to finishLoad, which waits for two reports.
        // Kind 4 reacts to the loading flag.
        LiveData usersLiveData = getViewModel().usersFlow;
        LifecycleOwner searchView = getViewLifecycleOwner();
        UsersCallback hiliteObserver = new UsersCallback(this, 2);
        usersLiveData.observe(searchView, hiliteObserver::invoke);
        LiveData observeAvatarLiveData = getViewModel().avatarLiveData;
        LifecycleOwner properties = getViewLifecycleOwner();
        UsersCallback groupsObserver = new UsersCallback(this, 3);
        observeAvatarLiveData.observe(properties, groupsObserver::invoke);
        LiveData loadingLiveData = getViewModel().loadingState;
        LifecycleOwner properties2 = getViewLifecycleOwner();
        UsersCallback loadingObserver = new UsersCallback(this, 4);
        loadingLiveData.observe(properties2, loadingObserver::invoke);
    }
}
