/*
 * Inflates the sent sticker row and looks up each of its child views by id once, keeping them in
 * final fields so a row adapter can reach them without searching again. The inflated view must be
 * a ConstraintLayout, and every child is resolved through find, which throws when the layout lacks
 * one, so a binding is only ever built complete. Callers create it through inflate.
 */
package app.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

/** The views of the sent sticker row (layout_whatsapp_sent_sticker_message_item), named by id. */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final View clickableView;
    public final FakeGifView gifView;
    public final ImageView imageView;
    public final ImageView notSentImageView;
    public final DisabledEmojiEditText reactionTextView;
    public final ConstraintLayout separatorContainer;
    public final TextView separatorTextView;
    public final TextView timeTextView;

    private ItemBinding(View view) {
        // The inflated root itself is the row, so a layout whose top view is not a
        // ConstraintLayout fails here with ClassCastException.
        root = (ConstraintLayout) view;
        clickableView = find(view, R.id.clickable_view);
        gifView = find(view, R.id.gif_view);
        imageView = find(view, R.id.image_view);
        notSentImageView = find(view, R.id.not_sent_image_view);
        reactionTextView = find(view, R.id.reaction_text_view);
        separatorContainer = find(view, R.id.separator_container);
        separatorTextView = find(view, R.id.separator_text_view);
        timeTextView = find(view, R.id.time_text_view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Only descendants of root are searched, so ids living in another layout are not found.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // T is inferred from the field being assigned, so a view of a different class fails with
        // ClassCastException at that assignment in the constructor.
        return (T) view;
    }

    public static ItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false, parent only supplies layout params, and the RecyclerView
        // attaches the row itself when it shows it.
        return new ItemBinding(inflater.inflate(R.layout.layout_whatsapp_sent_sticker_message_item, parent, false));
    }
}
