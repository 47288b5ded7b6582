/*
 * Holds the views of the voice message page and hands out its top LinearLayout through
 * ViewBinding.getRoot. The constructor only stores the views it is given, with no lookup or null
 * check, so whoever builds it must already have found every view.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding of fragment_audio_message (the voice message page). */
public final class ItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button cancelButton;
    public final MaterialCheckBox checkBox;
    public final Button doneButton;
    public final EditText durationEditText;
    public final TextView durationTextView;
    public final EditText fileSizeEditText;
    public final TextView fileSizeTextView;
    public final TextView senderTextView;
    public final FrameLayout senderView;
    public final TextView timeTitleTextView;

    /**
     * Arguments are taken in the same order as the fields and stored one for one, so swapping two
     * views of the same type here would go unnoticed.
     */
    public ItemBinding(LinearLayout rootView, Button cancelButton, MaterialCheckBox checkBox, Button doneButton,
            EditText durationEditText, TextView durationTextView, EditText fileSizeEditText,
            TextView fileSizeTextView, TextView senderTextView, FrameLayout senderView, TextView timeTitleTextView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.doneButton = doneButton;
        this.durationEditText = durationEditText;
        this.durationTextView = durationTextView;
        this.fileSizeEditText = fileSizeEditText;
        this.fileSizeTextView = fileSizeTextView;
        this.senderTextView = senderTextView;
        this.senderView = senderView;
        this.timeTitleTextView = timeTitleTextView;
    }

    @Override
    public View getRoot() {
        // The LinearLayout given to the constructor is the page's top view, the one a fragment
        // returns as its content.
        return rootView;
    }
}
