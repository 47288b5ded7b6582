package app.holders;

/** A row that shows the message's caption (its reaction emoji) under the bubble. */
public interface InfoViewHolder extends holders.InfoViewHolder {
    void bindCaption(String caption);
    /** The preview adapter's name for bindCaption. */
    default void setCaption(String caption) {
        bindCaption(caption);
    }
}
