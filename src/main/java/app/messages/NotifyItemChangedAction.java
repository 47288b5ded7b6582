/*
 * A no-argument action. When invoked, it looks up the fragment's RecyclerView, calls e with the
 * stored position on its current adapter, and returns the unit result.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.results.UnitResult;

public final class NotifyItemChangedAction extends Lambda implements NoArgFunction {

    public final MessagesCreatorFragment fragment;
    public final int position;

    public NotifyItemChangedAction(MessagesCreatorFragment fragment, int position) {
        super(0);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        MessagesCreatorFragment fragment = this.fragment;

        RecyclerView recyclerView = fragment.getRecyclerView();
        d1_2 adapter = recyclerView.getAdapter();
        // With no adapter attached, the call is skipped and the action still returns normally.
        if (adapter != null) {
            adapter.e(position);
        }
        return UnitResult.INSTANCE;
    }
}
