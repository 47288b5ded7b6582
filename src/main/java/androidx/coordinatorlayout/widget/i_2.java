package androidx.coordinatorlayout.widget;

import java.util.Comparator;

import app.model.Message;

/** Kind 10: messages in the order the preview shows them, by the time each one was given. */
public final class i_2 implements Comparator<Message> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Message a, Message b) {
        return a.createdDate.compareTo(b.createdDate);
    }
}
