package app.ui2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.models.MessageModifier;

import hb.MessagesCreatorFragment;

/**
 * Drag-to-sort for the creator's message list (kind 1, the only one built): a row held and dragged
 * over its neighbour moves one step up or down (MOVE_UP / MOVE_DOWN), which puts the list in
 * sorting mode until the done button saves the order. Rows are not swiped.
 */
public final class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final int kind;
    public final MessagesCreatorFragment fragment;

    public ItemSwipeCallback(MessagesCreatorFragment fragment, int kind) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        MessageModifier step = target.getAdapterPosition() < viewHolder.getAdapterPosition() ? MessageModifier.MOVE_UP : MessageModifier.MOVE_DOWN;
        MessagesCreatorFragment.onMessageModifier(fragment, viewHolder.itemView, step);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
