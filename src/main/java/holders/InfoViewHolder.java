package holders;

/** A captioned row as the preview's adapter calls it; rows implement it through app.holders.InfoViewHolder. */
public interface InfoViewHolder {
    void setCaption(String caption);
}
