/*
 * Lists users in one of two row styles, fixed by the constructor used. The User constructor sets
 * viewType 0: story rows that show "You" or the name, pink for the user whose id matches the
 * selected one, with a bordered avatar. The two-callback constructor sets viewType 1: check-box
 * rows whose checked state comes from one callback and whose taps go to the other. The two Object
 * fields change meaning with the style, so each branch casts them to what its constructor stored.
 */
package app.messages;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;

import com.ixlefen.iwhats.R;


import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.model.User;
import app.usecase.UserClickListener;
import app.usecase.UserViewHolder;
import app.usecase.UsersCallback;
import calls.ui.CallDiffCallback;

public final class StoryUserAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final int viewType;
    /**
     * Holds the selected User in style 0 and the tap callback in style 1.
     */
    public Object selectedUser;
    /**
     * Holds the checked-state callback in style 1. The User constructor leaves it null, and
     * StoryUserViewHolder reads it as a Reference to the creator fragment.
     */
    public Object onCheckedChange;

    public StoryUserAdapter(User selectedUser) {
        super(new CallDiffCallback(5));
        this.viewType = 0;
        this.selectedUser = selectedUser;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the field set by the constructor, not on the holder's type; any value other
        // than 0 takes the check-box path.
        switch (viewType) {
            default: {
                UserViewHolder userHolder = (UserViewHolder) holder;
                User user = (User) getItem(position);
                // The callback gets the row position and must return a Boolean; a null result
                // fails when unboxed.
                boolean isOnline = (Boolean) ((Function1) onCheckedChange).invoke(position);

                userHolder.textView.setText(user.name);
                userHolder.youTextView.setVisibility(user.isYou ? View.VISIBLE : View.GONE);

                Bitmap avatarBitmap = user.getAvatarBitmap();
                CircleImageView avatarImageView = userHolder.avatarImageView;
                if (avatarBitmap != null) {
                    avatarImageView.setImageBitmap(avatarBitmap);
                } else {
                    avatarImageView.setImageDrawable(ResourcesCompat.getDrawable(
                            userHolder.itemView.getResources(), R.drawable.ic_avatar, null));
                }

                userHolder.checkBox.setChecked(isOnline);
                break;
            }

            case 0: {
                StoryUserViewHolder viewHolder = (StoryUserViewHolder) holder;
                User user = (User) getItem(position);
                User selectedUser = (User) this.selectedUser;

                // Matching is by id, so a different User object with the same id still counts as
                // selected. With no selected user, nothing is highlighted.
                boolean isSelected = (selectedUser != null && ((User) this.getItem(position)).id == selectedUser.id);
                String displayName = user.isYou ? "You" : user.name;

                TextView nameText = viewHolder.nameText;
                nameText.setText(displayName);

                int colorRes = isSelected ? R.color.systemPink : R.color.label;
                int color = viewHolder.itemView.getResources().getColor(colorRes, null);
                nameText.setTextColor(color);

                Bitmap avatarBitmap = user.getAvatarBitmap();
                CircleImageView avatarImage = viewHolder.avatarImage;

                if (avatarBitmap != null) {
                    avatarImage.setImageBitmap(avatarBitmap);
                    // The border color is set in both branches, so the default avatar also carries
                    // the user's color.
                    avatarImage.setBorderColor(user.getColorValue());
                } else {
                    avatarImage.setImageResource(R.drawable.ic_messages_default_avatar);
                    avatarImage.setBorderColor(user.getColorValue());
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The row style comes from the adapter's field and the viewType parameter is not
        // consulted, so every row in one adapter uses the same layout.
        switch (this.viewType) {
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The row and its check box hand the row view to the selection callback.
                Function1 handler = view -> ((Function1) this.selectedUser).invoke(view);

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n   \u2026user_item, parent, false)");

                v.setOnClickListener(handler::invoke);
                ((CheckBox) v.findViewById(R.id.checkbox)).setOnClickListener(new UserClickListener(handler, v, 0));
                return new UserViewHolder(v);
            }

            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_story_user_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

                // The holder gets the adapter so its click handlers can read the adapter's fields
                // at tap time rather than at creation.
                return new StoryUserViewHolder(this, view);
            }
        }
    }

    public StoryUserAdapter(UsersCallback selectedUser, UsersCallback onCheckedChange) {
        super(new CallDiffCallback(2));
        this.viewType = 1;
        this.selectedUser = selectedUser;
        this.onCheckedChange = onCheckedChange;
    }
}
