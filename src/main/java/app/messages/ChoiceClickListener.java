/*
 * Dismisses a single-choice dialog and, only when the tapped position differs from the preselected
 * one, passes the stored which value and the tapped position to the view model's selectMessage.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int selected;
    public final MessagesCreatorFragment owner;
    public final int which;

    public ChoiceClickListener(int selected, int which, MessagesCreatorFragment owner) {
        this.selected = selected;
        this.owner = owner;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequest = MessagesCreatorFragment.NO_REQUEST;
        MessagesCreatorFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialogInterface.dismiss();
        // Tapping the current choice again (for example selected 2, tap 2) only closes the dialog.
        // The parameter which shadows the field here: the field is passed first and the tapped
        // position second.
        if (which != this.selected) {
            this$0.getViewModel().selectMessage(this.which, Integer.valueOf(which));
        }
    }
}
