package separators;

import app.holders.SeparatorViewHolder;
import app.model.DateTimeSeparator;

/** The received text row's name for its date separator slot (MessageReplyViewHolder); the adapters call bind. */
public interface DateSeparatorBindable extends SeparatorViewHolder {
    void bindDateSeparator(DateTimeSeparator separator);

    @Override
    default void bind(DateTimeSeparator separator) {
        bindDateSeparator(separator);
    }
}
