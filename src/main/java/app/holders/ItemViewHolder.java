package app.holders;

import android.view.View;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.TextSizeConfig;

/** A full-width row (system message, missed call, notice, unread separator). */
public interface ItemViewHolder extends holders.ItemViewHolder {
    void bindMessage(Message message, TextSizeConfig config);

    View getClickableView();

    default void bind(DateTimeSeparator separator) {
    }
    // The preview's adapter calls these names (holders.ItemViewHolder).

    default void bind(Message message, TextSizeConfig config) {
        bindMessage(message, config);
    }

    default void bindSeparator(DateTimeSeparator separator) {
        bind(separator);
    }
}
