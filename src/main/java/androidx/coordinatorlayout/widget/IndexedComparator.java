package androidx.coordinatorlayout.widget;

import java.util.Comparator;

import app.model.User;

/** Kind 11: a chat's members in the order the chat header lists them: you last, the others by name. */
public final class IndexedComparator implements Comparator<User> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(User a, User b) {
        if (a.isYou != b.isYou) {
            return a.isYou ? 1 : -1;
        }
        return String.valueOf(a.name).compareTo(String.valueOf(b.name));
    }
}
