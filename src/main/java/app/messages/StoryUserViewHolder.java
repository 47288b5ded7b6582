package app.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i2_2;

import com.ixlefen.iwhats.R;

import com.google.android.material.sidesheet.e_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.checks.NullChecks;

/**
 * Row holder for layout_story_user_item. Clicks and long clicks on the whole row are routed back
 * to the adapter.
 */
public final class StoryUserViewHolder extends i2_2 {

    public static final int defaultViewType;
    public final CircleImageView avatarImage;
    public final TextView nameText;

    static {
        defaultViewType = 0;
    }

    public StoryUserViewHolder(StoryUserAdapter adapter, View view) {
        super(view);
        // Both ids must exist in the inflated layout before the views are cast and stored.
        View nameText = view.findViewById(R.id.avatar_image_view);
        NullChecks.checkExpression(nameText, "itemView.findViewById(R.id.avatar_image_view)");

        this.avatarImage = (CircleImageView)nameText;
        nameText = view.findViewById(R.id.name_text_view);
        NullChecks.checkExpression(nameText, "itemView.findViewById(R.id.name_text_view)");

        this.nameText = (TextView)nameText;
        view.setOnClickListener(new e_2(adapter, 10));

        // The long-click listener is built in mode 1 for these rows.
        int listenerMode = 1;
        view.setOnLongClickListener(new LongClickListener(adapter, listenerMode));
    }
}
