package holders;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.TextSizeConfig;

/** A full-width row as the preview's adapter calls it; rows implement it through app.holders.ItemViewHolder. */
public interface ItemViewHolder {
    void bind(Message message, TextSizeConfig config);

    void bindSeparator(DateTimeSeparator separator);
}
