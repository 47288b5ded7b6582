package calls.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i2_2;
import androidx.recyclerview.widget.u0_2;

import app.bind.AppComponent;
import app.model.User;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import h7.m_2;

import java.lang.ref.WeakReference;

/**
 * The contact list is diffed with kind 2, so a change in name, number, avatar or color counts as
 * changed content.
 */
public final class ContactsAdapter extends u0_2 {
    public WeakReference recyclerRef;

    public ContactsAdapter() {
        super(new CallDiffCallback(2));
    }

    /**
     * Avatar, stroke color and subtitle are set on every path because rows are recycled. A skipped
     * assignment would leave the previous contact's value showing.
     */
    @Override
    public final void g(i2_2 viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        Object item = q(position);
        m_2.s(item, "getItem(position)");
        User user = (User) item;
        AppComponent binding = holder.binding;
        ((DisabledEmojiEditText) binding.quaternary).setText(user.name);
        Bitmap avatar = user.getAvatarBitmap();
        vd.m_2 shown;
        if (avatar != null) {
            AppCompatImageView avatarView = (ShapeableImageView) binding.secondary;
            m_2.s(avatarView, "binding.avatarImageView");
            avatarView.setImageBitmap(avatar);
            shown = vd.m_2.a;
        } else {
            shown = null;
        }

        // Runs only when the user has no avatar bitmap, putting the placeholder back on a reused
        // row.
        if (shown == null) {
            AppCompatImageView avatarView = (ShapeableImageView) binding.secondary;
            m_2.s(avatarView, "binding.avatarImageView");
            avatarView.setImageResource(R.drawable.ic_avatar);
        }

        ShapeableImageView avatarView = (ShapeableImageView) binding.secondary;
        m_2.s(avatarView, "binding.avatarImageView");
        avatarView.setStrokeColor(ColorStateList.valueOf(user.getColorValue()));
        String phoneNumber = user.phoneNumber;
        TextView subtitleView;
        Context context;
        int colorRes;
        // A null or empty number shows the "not found" text in red. Otherwise the number is shown
        // in the secondary label color.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            TextView missingView = (DisabledEmojiEditText) binding.tertiary;
            m_2.s(missingView, "binding.subtitleTextView");
            missingView.setText(R.string.phone_number_not_found);
            subtitleView = (DisabledEmojiEditText) binding.tertiary;
            m_2.s(subtitleView, "binding.subtitleTextView");
            context = holder.itemView.getContext();
            colorRes = R.color.systemRed;
        } else {
            TextView numberView = (DisabledEmojiEditText) binding.tertiary;
            m_2.s(numberView, "binding.subtitleTextView");
            numberView.setText(user.phoneNumber);
            subtitleView = (DisabledEmojiEditText) binding.tertiary;
            m_2.s(subtitleView, "binding.subtitleTextView");
            context = holder.itemView.getContext();
            colorRes = R.color.secondaryLabel;
        }

        subtitleView.setTextColor(context.getColor(colorRes));
    }

    /**
     * Required children are looked up one at a time. id tracks the one being tried, so the
     * exception names the first missing view.
     */
    @Override
    public final i2_2 h(RecyclerView parent, int viewType) {
        m_2.t(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contact_item, parent, false);
        int id = R.id.avatar_image_view;
        ShapeableImageView imageView = (ShapeableImageView) k8.f_2.n(R.id.avatar_image_view, view);
        if (imageView != null) {
            id = R.id.subtitle_text_view;
            DisabledEmojiEditText subtitleView = (DisabledEmojiEditText) k8.f_2.n(R.id.subtitle_text_view, view);
            if (subtitleView != null) {
                id = R.id.text_view;
                DisabledEmojiEditText textView = (DisabledEmojiEditText) k8.f_2.n(R.id.text_view, view);
                if (textView != null) {
                    AppComponent binding = new AppComponent((FrameLayout) view, imageView, subtitleView, textView, 17);
                    return new ContactViewHolder(this, binding);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
