/*
 * Updates the contact editor's views from observed values, acting as a one-argument Kotlin
 * function whose behaviour is chosen by kind. Kind 0 takes a User, or null, and writes its display
 * name into the sender text view, clearing the text when null. Any other kind takes a Bitmap and
 * shows it as the avatar with the remove button visible, or, for null, falls back to the default
 * avatar drawable with the button hidden. Both branches return Unit, as Function1 callers expect.
 */
package app.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import n6.ContactEditBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ixlefen.iwhats.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.User;

public final class ReplyAvatarBinder extends Lambda implements Function1 {
    public final int kind;

    public final ContactEditFragment fragment;

    public ReplyAvatarBinder(ContactEditFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                User contact = (User) obj;

                // checkNotNull throws if the fragment's binding has been cleared or never set, so
                // this must run while the fragment's view exists.
                ContactEditBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                TextView senderTextView = (TextView) binding.senderTextView;
                Intrinsics.checkNotNullExpressionValue(senderTextView, "binding.senderTextView");

                String text;
                if (contact != null) {
                    // requireContext throws when the fragment is detached; it is reached only when
                    // a contact is present.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    text = contact.getDisplayName(context);
                } else {
                    text = null;
                }

                senderTextView.setText(text);
                return unit;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                View buttonAvatarRemove;
                int visibility;

                ContactEditFragment fragment = this.fragment;

                // Both branches go through getRemoveButton, and only the visibility differs:
                // visible when there is a picture to remove.
                if (bitmap != null) {
                    int NO_FLAG = ContactEditFragment.NO_FLAG;

                    fragment.getAvatarImageView().setImageBitmap(bitmap);

                    buttonAvatarRemove = fragment.getRemoveButton();
                    visibility = View.VISIBLE;
                } else {
                    int NO_FLAG = ContactEditFragment.NO_FLAG;

                    fragment.getAvatarImageView().setImageResource(R.drawable.ic_avatar);

                    buttonAvatarRemove = fragment.getRemoveButton();
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so
                    // surrounding views do not shift when the avatar is removed.
                    visibility = 4; // INVISIBLE
                }
                buttonAvatarRemove.setVisibility(visibility);

                return unit;
            }
        }
    }
}
