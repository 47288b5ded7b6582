package androidx.activity;

import com.ixlefen.iwhats.utilities.Keys;

/**
 * Statics that R8 merged into this class; the app calls the string joins it outlined.
 */
public final class f_2 {
    private f_2() {
    }

    /** The rewarded ad unit of a type (1 a rewarded ad, 2 a rewarded interstitial). */
    public static String b(int type) {
        return Keys.rewardedId(type);
    }

    /** prefix followed by the number, e.g. ("ic_battery_", 38) gives "ic_battery_38". */
    public static String m(String prefix, int value) {
        return prefix + value;
    }
}
