package app.chat.message;

/**
 * Lists the four corners clockwise from top left, and ordinal() follows that order.
 */
public enum Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT;
}
