/*
 * Enumerates the vertical alignment choices TOP, BOTTOM and NONE, with ordinals 0 to 2 in that
 * order.
 */
package app.chat.message;

public enum VerticalAlignment {
    TOP,
    BOTTOM,
    NONE;
}
