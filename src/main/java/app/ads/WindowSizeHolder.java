/*
 * Picks a window size provider once, at class load, depending on the device API level.
 */
package app.ads;

import android.os.Build;

import window.WindowSizeProvider;

public abstract class WindowSizeHolder {
    public static final WindowSizeProvider sizeProvider = Build.VERSION.SDK_INT >= 30 ? new WindowMetricsSizeProvider() : new WindowSizeProvider();
}
