package app.holders;

import app.model.DateTimeSeparator;

/** A row that shows the date separator above it; null hides it. */
public interface SeparatorViewHolder {
    void bind(DateTimeSeparator separator);
}
