/*
 * Holds two fixed attribute-id arrays, one with a single entry and one with three.
 */
package app.ui2;

public abstract class StyleableIds {
    public static final int[] singleAttrs;
    public static final int[] multiAttrs;

    static {
        singleAttrs = new int[]{2130904265};
        multiAttrs = new int[]{2130904113, 2130904114, 2130904115};
    }
}
