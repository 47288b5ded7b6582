/*
 * Inflates the unread-messages separator row for a RecyclerView and keeps its root and its single
 * text view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;

/** Binding for layout_whatsapp_unread_messages_separator_item: the root and its text. */
public final class UnreadMessagesBinding {
    public final FrameLayout root;
    public final TextView textView;

    private UnreadMessagesBinding(FrameLayout root) {
        this.root = root;
        this.textView = root.findViewById(R.id.text_view);
    }

    public static UnreadMessagesBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attach is false because RecyclerView adds item views itself. parent is passed only so
        // the root gets its layout params from it.
        return new UnreadMessagesBinding((FrameLayout) inflater.inflate(R.layout.layout_whatsapp_unread_messages_separator_item, parent, false));
    }
}
