package uikit;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-act for list rows: a row swiped to either side is handed to onItemSwiped. The owner
 * sets dismissed when the action is cancelled and the row is bound again.
 */
public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    public final Context context;
    public boolean dismissed;

    public SwipeActionCallback(Context context) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        dismissed = false;
        onItemSwiped(viewHolder);
    }

    public abstract void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
