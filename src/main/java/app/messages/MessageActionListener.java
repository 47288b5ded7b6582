/*
 * Implements the edit package's MessageActionListener by capturing a MessagesCreatorFragment and
 * three ints. The flag field takes the constructor's fourth argument.
 */
package app.messages;

import hb.MessagesCreatorFragment;

public final class MessageActionListener implements app.user.edit.MessageActionListener {
    public final int flag;
    public final MessagesCreatorFragment fragment;
    public final int chatId;
    public final int messageId;

    public MessageActionListener(MessagesCreatorFragment messagesCreatorFragment, int i, int i2, int i3) {
        flag = i3;
        fragment = messagesCreatorFragment;
        chatId = i;
        messageId = i2;
    }
}
