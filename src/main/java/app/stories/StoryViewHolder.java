/*
 * Recycler view row for one story. The constructor registers the holder as click listener on the
 * row's clickable view and its more button, and onClick branches on the clicked view's id. The
 * story is looked up from the adapter's shared list at the holder's current layout position, so it
 * stays correct when rows move.
 */
package app.stories;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Story;
import app.bindings.LayoutStoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;

public final class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final int VIEW_TYPE = 0;
    public final StoriesAdapter adapter;
    public final LayoutStoryItemBinding binding;

    public StoryViewHolder(StoriesAdapter adapter, LayoutStoryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((View) binding.clickableView).setOnClickListener(this);
        ((ImageView) binding.moreButton).setOnClickListener(this);
    }

    public final ShapeableImageView getImageView() {
        return (ShapeableImageView) binding.imageView;
    }

    public final Story getStory() {
        // getLayoutPosition must be a valid index into listStories; if the list shrank without a
        // layout pass, get throws IndexOutOfBoundsException.
        Object object = adapter.listStories.get(getLayoutPosition());
        Intrinsics.checkNotNullExpressionValue(object, "listStories[layoutPosition]");
        return (Story) object;
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, so neither branch runs.
        Integer num = view != null ? view.getId() : null;
        StoriesAdapter adapter1 = adapter;
        if (num != null && num == R.id.clickable_view) {
            StoriesListener listener = adapter1.listener;
            if (listener != null) {
                // The adapter's listener is cast straight to StoriesFragment, so any other
                // StoriesListener implementation would throw ClassCastException here.
                StoriesFragment fragment = (StoriesFragment) listener;
                Story story = getStory();
                fragment.openMessages(story);
            }
        } else if (num != null && num == R.id.more_button) {
            // The popup is anchored to the clicked more button. Its menu item handler receives the
            // adapter and this holder.
            PopupMenu popupMenu = new PopupMenu(itemView.getContext(), view);
            popupMenu.inflate(R.menu.delete);
            popupMenu.setOnMenuItemClickListener(new androidx.fragment.app.f_2(11, adapter1, this));
            popupMenu.show();
        }
    }
}
