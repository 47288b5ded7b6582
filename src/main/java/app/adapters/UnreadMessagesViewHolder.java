/*
 * Shows a separator row whose text is a pluralised unread count. bindMessage ignores the message,
 * so the text changes only through updateUnreadCount or setCountBelow.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;

import app.bindings.UnreadMessagesBinding;
import app.holders.ItemViewHolder;
import app.model.Message;
import app.model.TextSizeConfig;

/** The unread-messages separator row: "N unread messages", N being the messages after it. */
public final class UnreadMessagesViewHolder extends RecyclerView.ViewHolder implements ItemViewHolder {
    public final UnreadMessagesBinding binding;

    public UnreadMessagesViewHolder(UnreadMessagesBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public void bindMessage(Message message, TextSizeConfig config) {
    }

    @Override
    public View getClickableView() {
        // The whole row is the click target.
        return binding.root;
    }

    public void updateUnreadCount(int count) {
        // count both picks the plural form and fills in the string's number, so 1 and 5 can get
        // different wording.
        binding.textView.setText(itemView.getResources().getQuantityString(R.plurals.unread_messages, count, count));
    }

    /** The preview adapter's name for updateUnreadCount. */
    public void setCountBelow(int count) {
        updateUnreadCount(count);
    }
}
