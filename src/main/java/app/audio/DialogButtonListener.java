/*
 * Button handler for dialogs whose only job is to close the dialog. Type 3 leaves it as is, type 4
 * dismisses it, and every other type cancels it. AudioMessageFragment uses type 0 for the neutral
 * button of its sender chooser.
 */
package app.audio;

import android.content.DialogInterface;

import hb.MessagesCreatorFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    public final int type;

    public DialogButtonListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (type) {
            case 0: {
                final int noValue = AudioMessageFragment.NO_VALUE;
                // Unlike dismiss, cancel also runs the dialog's cancel listener before the dialog
                // closes.
                dialog.cancel();
                return;
            }
            case 1: {
                final int defaultSelection = ReplyStoryFragment.defaultSelection;
                dialog.cancel();
                return;
            }
            case 2: {
                final int noRequest = MessagesCreatorFragment.NO_REQUEST;
                dialog.cancel();
                return;
            }
            case 3: {
                final int noRequest = MessagesCreatorFragment.NO_REQUEST;
                // This type takes no action of its own; an AlertDialog closes itself after a
                // standard button click.
                return;
            }
            case 4: {
                final int noRequest = MessagesCreatorFragment.NO_REQUEST;
                // dismiss closes the dialog without running its cancel listener.
                dialog.dismiss();
                return;
            }
            default: {
                final int noRequest = MessagesCreatorFragment.NO_REQUEST;
                dialog.cancel();
                return;
            }
        }
    }
}
