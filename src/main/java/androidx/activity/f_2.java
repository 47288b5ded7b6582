package androidx.activity;

/**
 * Statics that R8 merged into this class; the app calls the string joins it outlined.
 */
public final class f_2 {
    private f_2() {
    }

    /** prefix followed by the number, e.g. ("ic_battery_", 38) gives "ic_battery_38". */
    public static String m(String prefix, int value) {
        return prefix + value;
    }
}
