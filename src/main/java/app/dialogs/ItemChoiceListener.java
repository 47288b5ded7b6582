package app.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.audio.AudioMessageFragment;
import app.audio.ReplyStoryFragment;
import app.model.User;

/**
 * A user picked in an editor page's single-choice list of the chat's users (the list is in the
 * order of the view model's users). Kind 1: the voice page's sender. Kind 2: the reply page's
 * sender or status owner, as its senderSelected says. The dialog closes.
 */
public class ItemChoiceListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ItemChoiceListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            AudioMessageFragment page = (AudioMessageFragment) fragment;
            page.selectedSender.setValue(page.getViewModel().users.get(which));
        } else {
            ReplyStoryFragment page = (ReplyStoryFragment) fragment;
            User user = page.getViewModel().users.get(which);
            (page.senderSelected ? page.replyStoryViewModel.sender : page.replyStoryViewModel.receiver).setValue(user);
        }
        dialog.dismiss();
    }
}
