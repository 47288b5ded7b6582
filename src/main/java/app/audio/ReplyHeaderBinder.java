/*
 * Keeps the reply-to-status editor's header views in sync with the fragment's observed state,
 * acting as a one-argument function keyed by kind. Kinds 0 and 1 receive a User and both go
 * through updateText, which branches on kind again: 0 fills the sender name and 1 fills the status
 * owner name. Each falls back to a string resource when the user or its display name is null. Any
 * other kind receives a Bitmap: a picked image is shown cropped and untinted with the delete
 * button visible. Null restores the camera icon, centred and tinted with the separator colour, and
 * hides the delete button. Every path reads fragment.binding, so calls must come while the binding
 * is set.
 */
package app.audio;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import bindings.ContactEditBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ixlefen.iwhats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.User;
import androidx.core.content.res.ResourcesCompat;

public final class ReplyHeaderBinder extends Lambda implements Function1 {
    public final int kind;
    public final ReplyStoryFragment fragment;

    public ReplyHeaderBinder(ReplyStoryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                updateText((User) obj);
                return unit;
            }
            case 1: {
                updateText((User) obj);
                return unit;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;

                ReplyStoryFragment fragment = this.fragment;
                // Image, tint, scale type and button visibility are all set on both branches
                // because the same ImageView is reused; setting only the image would leave the
                // other branch's tint and scale type in place.
                if (bitmap != null) {

                    ContactEditBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView) binding.imageView).setImageBitmap(bitmap);
                    // Clearing the tint stops the separator tint set for the placeholder from
                    // colouring the photo.
                    ContactEditBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((ImageView) binding1.imageView).setImageTintList(null);
                    ContactEditBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ImageView) binding2.imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ContactEditBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((ImageButton) binding3.deleteButton).setVisibility(View.VISIBLE);

                } else {

                    ContactEditBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView) binding.imageView).setImageResource(R.drawable.ic_camera);
                    ContactEditBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((ImageView) binding1.imageView).setImageTintList(ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                    fragment.getResources(),
                                    R.color.separator,
                                    null
                            )));
                    // CENTER draws the icon at its own size instead of cropping it to fill the
                    // frame as the photo is.
                    ContactEditBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ImageView) binding2.imageView).setScaleType(ImageView.ScaleType.CENTER);
                    // With no image there is nothing to delete, so the button is removed from the
                    // layout entirely.
                    ContactEditBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((ImageButton) binding3.deleteButton).setVisibility(View.GONE);

                }
                return unit;
            }
        }
    }

    /**
     * Reached from invoke only for kinds 0 and 1, so the default branch serves kind 1, the status
     * owner.
     */
    public final void updateText(User user) {
        switch (kind) {
            case 0: {
                ContactEditBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String text;
                // The assignment inside the condition short-circuits. A null user skips
                // getDisplayName, and a user whose display name is null also falls back, so either
                // case shows the sender string resource instead of an empty label.
                if (user == null || (text = user.getDisplayName(fragment.requireContext())) == null) {
                    text = fragment.getString(R.string.sender);
                }
                binding.senderNameView.setText(text);

                return;
            }
            default: {
                ContactEditBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String text;
                if (user == null || (text = user.getDisplayName(fragment.requireContext())) == null) {
                    text = fragment.getString(R.string.status_owner);
                }
                binding.statusOwnerNameView.setText(text);

                return;
            }
        }
    }

}
