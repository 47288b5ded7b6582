package com.facebook.imageutils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.TypedValue;

/**
 * The app's unit and colour helpers (its callers name it com.facebook.imageutils.c_2; it is not Fresco's).
 */
public final class c_2 {
    private c_2() {
    }

    /** dp to px. */
    public static float l(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A text size in dp, never below 1. */
    public static float n(float size) {
        return Math.max(1f, size);
    }

    /** Rounds a pixel size. */
    public static int O(float value) {
        return Math.round(value);
    }

    /** "#rrggbb" or "(r, g, b)" to a colour, or null when it does not parse. */
    public static Integer G(String color) {
        if (color == null) return null;
        try {
            return zb.TextFormatter.parseColor(color);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The battery level in percent (100 when the system gives none). */
    public static Float k(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? 100f : level * 100f / scale;
    }

    /** The theme's colour for attr, else the colour resource. */
    public static int K(Context context, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return context.getColor(colorRes);
    }
}
