/*
 * Builds a table sized to AdFrequency.values(2), where entries 0 and 1 hold 1 and 2.
 */
package app.chat;

import util.AdFrequency;

public abstract class SwitchMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[AdFrequency.values(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        ordinalMap = iArr;
    }
}
