package androidx.fragment.app;

import app.chat.message.ReplyStoryMessageData;
import app.chat.message.SendContactMessageData;

import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An editor page's picture is saved (BitmapSaver): its message is sent with the folder that holds
 * it. Kind 1: the reply to a status; kind 2: the contact card.
 */
public final class SaveResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final MessagesCreatorActivity activity;
    public final Object data;

    public SaveResultCallback(int kind, MessagesCreatorActivity activity, Object data) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public Object invoke(Object folder) {
        if (kind == 1) {
            activity.getCreatorViewModel().addReplyStory((String) folder, (ReplyStoryMessageData) data);
        } else {
            activity.getMessageSender().sendContact((String) folder, (SendContactMessageData) data);
        }
        return Unit.INSTANCE;
    }
}
