/*
 * Shows User contacts in a RecyclerView, diffed by CallDiffCallback kind 2, so a row is the same
 * item only for the same User object and is redrawn when its id, name, phone, avatar or color
 * changes. onCreateViewHolder inflates the contact item layout and requires three child views,
 * failing with the missing view's resource name. onBindViewHolder fills in the name, the avatar
 * with a colored stroke, and a phone subtitle or a red not-found message.
 */
package calls.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.u4_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.model.User;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ContactsAdapter extends ListAdapter<Object, ContactViewHolder> {
    public WeakReference recyclerRef;

    public ContactsAdapter() {
        super(new CallDiffCallback(2));
    }

    @Override
    public final void onBindViewHolder(ContactViewHolder holder, int position) {
        // getItem must not return null here, and each item is cast to User.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        User user = (User) item;
        u4_2 binding = holder.binding;
        ((DisabledEmojiEditText) binding.f).setText(user.name);
        Bitmap avatar = user.getAvatarBitmap();
        Unit shown;
        // With no avatar bitmap, shown stays null and the default avatar drawable is set instead.
        if (avatar != null) {
            AppCompatImageView avatarView = (ShapeableImageView) binding.c;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.avatarImageView");
            avatarView.setImageBitmap(avatar);
            shown = Unit.INSTANCE;
        } else {
            shown = null;
        }

        if (shown == null) {
            AppCompatImageView avatarView = (ShapeableImageView) binding.c;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.avatarImageView");
            avatarView.setImageResource(R.drawable.ic_avatar);
        }

        ShapeableImageView avatarView = (ShapeableImageView) binding.c;
        Intrinsics.checkNotNullExpressionValue(avatarView, "binding.avatarImageView");
        // The avatar outline color comes from getColorValue() for every row, whether or not an
        // avatar bitmap exists.
        avatarView.setStrokeColor(ColorStateList.valueOf(user.getColorValue()));
        String phoneNumber = user.phoneNumber;
        TextView subtitleView;
        Context context;
        int colorRes;
        // Null and empty numbers both take this branch and show the not-found string in systemRed;
        // otherwise the number is shown in secondaryLabel.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            TextView missingView = (DisabledEmojiEditText) binding.d;
            Intrinsics.checkNotNullExpressionValue(missingView, "binding.subtitleTextView");
            missingView.setText(R.string.phone_number_not_found);
            subtitleView = (DisabledEmojiEditText) binding.d;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.subtitleTextView");
            context = holder.itemView.getContext();
            colorRes = R.color.systemRed;
        } else {
            TextView numberView = (DisabledEmojiEditText) binding.d;
            Intrinsics.checkNotNullExpressionValue(numberView, "binding.subtitleTextView");
            numberView.setText(user.phoneNumber);
            subtitleView = (DisabledEmojiEditText) binding.d;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.subtitleTextView");
            context = holder.itemView.getContext();
            colorRes = R.color.secondaryLabel;
        }

        // The color is set on every bind, so a recycled row that showed red goes back to
        // secondaryLabel when its new user has a number.
        subtitleView.setTextColor(context.getColor(colorRes));
    }

    @Override
    public final ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contact_item, parent, false);
        // id follows the current lookup so the exception can name the first missing child view.
        int id = R.id.avatar_image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_image_view);
        if (imageView != null) {
            id = R.id.subtitle_text_view;
            DisabledEmojiEditText subtitleView = (DisabledEmojiEditText) ViewBindings.findChildViewById(view, R.id.subtitle_text_view);
            if (subtitleView != null) {
                id = R.id.text_view;
                DisabledEmojiEditText textView = (DisabledEmojiEditText) ViewBindings.findChildViewById(view, R.id.text_view);
                if (textView != null) {
                    // Reached only when all three views exist.
                    u4_2 binding = new u4_2((FrameLayout) view, imageView, subtitleView, textView, 17);
                    return new ContactViewHolder(this, binding);
                }
            }
        }
        // Any null lookup ends here with a NullPointerException naming the missing resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
