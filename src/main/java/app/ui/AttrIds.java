/*
 * Holds one shared, fixed array of nine integer identifiers, created when the class loads.
 */
package app.ui;

public abstract class AttrIds
{
    public static final int[] attrs;
    
    static {
        attrs = new int[] { 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161 };
    }
}
