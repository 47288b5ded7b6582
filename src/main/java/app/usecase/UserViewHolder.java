/*
 * Caches the four child views of a user row, two text views, a round avatar image and a checkbox,
 * so binding code does not look them up again. findViewById returns null for any id missing from
 * the inflated layout, and that null is stored unchanged.
 */
package app.usecase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final CircleImageView avatarImageView;
    public final CheckBox checkBox;
    public final TextView textView;
    public final TextView youTextView;

    public UserViewHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.text_view);
        this.youTextView = (TextView) view.findViewById(R.id.you_text_view);
        this.avatarImageView = (CircleImageView) view.findViewById(R.id.avatar_image_view);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
    }
}
