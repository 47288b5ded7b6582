/*
 * Holds the views of the contact card page's layout so code can reach them as fields instead of
 * looking each one up. getRoot hands the LinearLayout root to whatever attaches the binding. The
 * constructor takes twelve views for thirteen final fields, each set once, so a binding never
 * changes which view a field points at.
 */
package n6;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vanniktech.emoji.EmojiEditText;

/** View binding of fragment_send_contact (the contact card page); the sender label is also the sender menu's anchor. */
public final class ContactEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView avatarImageView;
    public final Button buttonCancel;
    public final TextView contactInfoTextView;
    public final Button buttonDone;
    public final CheckBox isWhatsappAccountCheckBox;
    public final TextView loadUserButton;
    public final EmojiEditText nameEditText;
    public final ImageButton removeButton;
    public final TextView senderTextView;
    public final TextView buttonSender;
    public final FrameLayout senderView;
    public final TextView timeTitleTextView;

    /**
     * Parameters bind by position, and several share a type (two Buttons, several TextViews).
     * Swapping two of them still compiles but wires the wrong view to a field.
     */
    public ContactEditBinding(LinearLayout rootView, ShapeableImageView avatarImageView, Button buttonCancel,
            TextView contactInfoTextView, Button buttonDone, CheckBox isWhatsappAccountCheckBox,
            TextView loadUserButton, EmojiEditText nameEditText, ImageButton removeButton,
            TextView senderTextView, FrameLayout senderView, TextView timeTitleTextView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.buttonCancel = buttonCancel;
        this.contactInfoTextView = contactInfoTextView;
        this.buttonDone = buttonDone;
        this.isWhatsappAccountCheckBox = isWhatsappAccountCheckBox;
        this.loadUserButton = loadUserButton;
        this.nameEditText = nameEditText;
        this.removeButton = removeButton;
        this.senderTextView = senderTextView;
        // buttonSender gets the same TextView as senderTextView, so a listener or text set through
        // either field acts on the one view.
        this.buttonSender = senderTextView;
        this.senderView = senderView;
        this.timeTitleTextView = timeTitleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
