package app.holders;

/** A row that shows the message's caption (its reaction emoji) under the bubble. */
public interface InfoViewHolder {
    void bindCaption(String caption);
}
