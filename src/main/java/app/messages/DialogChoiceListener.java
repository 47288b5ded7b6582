/*
 * Turns a choice picked from a list into a MessageActionDialog for one chat. Each selection opens
 * a new dialog on the fragment's parent fragment manager. The dialog's MessageActionListener
 * carries the fragment, the chat id, the picked choice id and a mode taken from the choice type.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import app.choices.ChoiceListener;
import app.user.edit.MessageActionDialog;

public final class DialogChoiceListener implements ChoiceListener {
    public final int choiceType;
    public final MessagesCreatorFragment fragment;
    public final int chatId;

    /**
     * Watch the argument order: the chat id comes first, before the choice type.
     */
    public DialogChoiceListener(int chatId, int choiceType, MessagesCreatorFragment fragment) {
        this.choiceType = choiceType;
        this.fragment = fragment;
        this.chatId = chatId;
    }

    @Override
    public void onChoiceSelected(int choiceId) {
        // Each choice type opens the action dialog in its own mode
        switch (choiceType) {
            case 0:
            {
                MessageActionDialog dialog = new MessageActionDialog();
                dialog.messageActionListener = new MessageActionListener(
                        this.fragment, this.chatId, choiceId, 0);
                dialog.show(this.fragment.getParentFragmentManager(), null);
                break;
            }
            case 1: {
                MessageActionDialog dialog = new MessageActionDialog();
                dialog.messageActionListener = new MessageActionListener(
                        this.fragment, this.chatId, choiceId, 1);
                dialog.show(this.fragment.getParentFragmentManager(), null);
                break;
            }
            // Any type other than 0 or 1 lands here and uses mode 2, so an unknown type still
            // opens a dialog.
            default: {
                MessageActionDialog dialog = new MessageActionDialog();
                dialog.messageActionListener = new MessageActionListener(
                        this.fragment, this.chatId, choiceId, 2);
                dialog.show(this.fragment.getParentFragmentManager(), null);
                break;
            }
        }

    }

    /**
     * Cancelling opens nothing and changes no state.
     */
    @Override
    public void onCancelled() {
    }
}
