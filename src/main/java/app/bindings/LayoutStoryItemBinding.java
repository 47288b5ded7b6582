/*
 * Binds one chats-list row. bind wraps a row view that is already inflated, and the private
 * constructor casts it to ConstraintLayout as root, then fetches seven child views by id through
 * CallBinding.find, each into a final field.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;

/** The views of a chats-list row (layout_story_item), named by id. */
public final class LayoutStoryItemBinding {
    public final ConstraintLayout root;
    public final View clickableView;
    public final ShapeableImageView imageView;
    public final ImageView moreButton;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ImageView newImageView;
    public final TextView noteTextView;

    private LayoutStoryItemBinding(View view) {
        // The cast needs the row's top view, not one of its children. Any view that is not a
        // ConstraintLayout throws ClassCastException before a single lookup runs.
        root = (ConstraintLayout) view;
        clickableView = CallBinding.find(view, R.id.clickable_view);
        imageView = CallBinding.find(view, R.id.image_view);
        moreButton = CallBinding.find(view, R.id.more_button);
        titleTextView = CallBinding.find(view, R.id.title_text_view);
        subtitleTextView = CallBinding.find(view, R.id.subtitle_text_view);
        newImageView = CallBinding.find(view, R.id.new_image_view);
        noteTextView = CallBinding.find(view, R.id.note_text_view);
    }

    public static LayoutStoryItemBinding bind(View view) {
        return new LayoutStoryItemBinding(view);
    }
}
