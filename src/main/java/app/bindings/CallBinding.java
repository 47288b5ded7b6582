/*
 * Inflates the received contact-card row and resolves each child view once into final fields, so a
 * view holder can reach them without repeated lookups. inflate builds the view against the
 * RecyclerView parent, then the private constructor casts the root and looks up every id through
 * find. A missing id aborts construction with a NullPointerException, so no binding exists with a
 * null field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import android.widget.ImageView;

/** The views of the received contact-card row (layout_whatsapp_received_contact_item), named by id. */
public final class CallBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView avatarImageView;
    public final View clickableView;
    public final View contentLayout;
    public final TextView messageTextView;
    public final DisabledEmojiEditText nameTextView;
    public final DisabledEmojiEditText reactionTextView;
    public final TextView saveContactTextView;
    public final ConstraintLayout separatorContainer;
    public final TextView separatorTextView;
    public final ImageView tailImageView;
    public final ImageView tailShadowImageView;
    public final DisabledEmojiEditText textView;
    public final TextView timeTextView;
    public final View verticalSeparator;

    private CallBinding(View root) {
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child is looked up.
        rootView = (ConstraintLayout) root;
        avatarImageView = find(root, R.id.avatar_image_view);
        clickableView = find(root, R.id.clickable_view);
        contentLayout = find(root, R.id.contact_info_layout);
        messageTextView = find(root, R.id.message_text_view);
        nameTextView = find(root, R.id.name_text_view);
        reactionTextView = find(root, R.id.reaction_text_view);
        saveContactTextView = find(root, R.id.save_contact_text_view);
        separatorContainer = find(root, R.id.separator_container);
        separatorTextView = find(root, R.id.separator_text_view);
        tailImageView = find(root, R.id.tail_image_view);
        // The id is spelled with mixed case and must match the layout's id exactly as written.
        tailShadowImageView = find(root, R.id.tail_shadow_imageView);
        textView = find(root, R.id.text_view);
        timeTextView = find(root, R.id.time_text_view);
        verticalSeparator = find(root, R.id.vertical_separator);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Because of erasure, this cast checks nothing at runtime. A view of the wrong type fails
        // with ClassCastException at the field assignment in the constructor instead.
        return (T) view;
    }

    public static CallBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing false keeps the view unattached, leaving RecyclerView to add it, while the
        // parent still supplies its layout params.
        return new CallBinding(inflater.inflate(R.layout.layout_whatsapp_received_contact_item, parent, false));
    }
}
