package app.messages;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import app.functions.NoArgFunction;
import app.lambdas.LambdaBase;
import app.results.UnitResult;

/**
 * Calls the adapter's e with the stored position, and skips the call when no adapter is attached.
 * The position is fixed at construction, so it must still be valid when this runs.
 */
public final class NotifyItemChangedAction extends LambdaBase implements NoArgFunction {

    public final ChatFragment fragment;
    public final int position;

    public NotifyItemChangedAction(ChatFragment fragment, int position) {
        super(0);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ChatFragment fragment = this.fragment;

        RecyclerView recyclerView = fragment.getRecyclerView();
        d1_2 adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.e(position);
        }
        return UnitResult.INSTANCE;
    }
}
