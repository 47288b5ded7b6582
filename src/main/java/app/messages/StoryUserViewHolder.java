/*
 * Holds the avatar and name views of one story user row and wires its taps. A tap asks the creator
 * fragment, if the adapter still refers to one, to select the row's user. A long press goes to a
 * LongClickListener built with the adapter and mode 1.
 */
package app.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hb.MessagesCreatorFragment;

import java.lang.ref.Reference;

import com.ixlefen.iwhats.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class StoryUserViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultViewType;
    public final CircleImageView avatarImage;
    public final TextView nameText;

    static {
        defaultViewType = 0;
    }

    public StoryUserViewHolder(StoryUserAdapter adapter, View view) {
        super(view);
        // The same local first holds the avatar view and is then reused for the name view; each
        // check throws if the id is missing from the layout.
        View nameText = view.findViewById(R.id.avatar_image_view);
        Intrinsics.checkNotNullExpressionValue(nameText, "itemView.findViewById(R.id.avatar_image_view)");

        this.avatarImage = (CircleImageView)nameText;
        nameText = view.findViewById(R.id.name_text_view);
        Intrinsics.checkNotNullExpressionValue(nameText, "itemView.findViewById(R.id.name_text_view)");

        this.nameText = (TextView)nameText;
        // A tap selects this row's user as the sender in the creator the adapter is held by.
        view.setOnClickListener(v -> {
            Reference reference = (Reference) adapter.onCheckedChange;
            // onCheckedChange must be null or a Reference; a null or cleared reference makes the
            // tap do nothing.
            MessagesCreatorFragment fragment = reference == null ? null : (MessagesCreatorFragment) reference.get();
            // NO_POSITION is skipped, so a row that is being removed or not yet laid out never
            // selects a user.
            if (fragment != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                fragment.selectUser(getAdapterPosition());
            }
        });

        int listenerMode = 1;
        view.setOnLongClickListener(new LongClickListener(adapter, listenerMode));
    }
}
