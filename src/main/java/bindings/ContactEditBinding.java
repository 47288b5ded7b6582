/*
 * Holds the twelve views of one inflated layout so callers reach them as fields instead of by id
 * lookups. The LinearLayout is the root that getRoot returns. The fields are final, so the
 * constructor is the only place views are set, and it stores each one as given with no checks.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiEditText;

/** View binding of fragment_reply_story (the reply-to-status page). */
public final class ContactEditBinding implements ViewBinding {
    /**
     * The LinearLayout passed first; it is the object getRoot hands back under the ViewBinding
     * contract.
     */
    public final LinearLayout rootView;
    public final Button cancelButton;
    public final ImageButton deleteButton;
    public final Button doneButton;
    public final ImageView imageView;
    public final EmojiEditText replyEditText;
    public final TextView senderNameView;
    public final FrameLayout senderView;
    public final EmojiEditText statusEditText;
    public final TextView statusOwnerNameView;
    public final FrameLayout statusOwnerView;
    public final TextView timeTitleTextView;

    /**
     * Arguments follow the field order, so swapping two of the same type, such as the two
     * EmojiEditTexts or the two FrameLayouts, still compiles but binds the wrong views.
     */
    public ContactEditBinding(LinearLayout rootView, Button cancelButton, ImageButton deleteButton, Button doneButton,
            ImageView imageView, EmojiEditText replyEditText, TextView senderNameView, FrameLayout senderView,
            EmojiEditText statusEditText, TextView statusOwnerNameView, FrameLayout statusOwnerView,
            TextView timeTitleTextView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.doneButton = doneButton;
        this.imageView = imageView;
        this.replyEditText = replyEditText;
        this.senderNameView = senderNameView;
        this.senderView = senderView;
        this.statusEditText = statusEditText;
        this.statusOwnerNameView = statusOwnerNameView;
        this.statusOwnerView = statusOwnerView;
        this.timeTitleTextView = timeTitleTextView;
    }

    /**
     * Returns the root stored at construction, the same object on every call.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
