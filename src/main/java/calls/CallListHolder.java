/*
 * Pairs a call list fragment with its RecyclerView so both can be passed around as one
 * unchangeable value.
 */
package calls;

import androidx.recyclerview.widget.RecyclerView;

public final class CallListHolder {
    public final CallListFragment fragment;
    public final RecyclerView recyclerView;

    public CallListHolder(CallListFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
