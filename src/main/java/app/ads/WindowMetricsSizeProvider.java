/*
 * Reads the current window size from WindowManager's window metrics. That API needs API level 30,
 * which is why WindowSizeHolder picks this class only on API 30 and above.
 */
package app.ads;

import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.fragment.app.h0_2;

import h7.m_2;

import window.WindowSizeProvider;

public final class WindowMetricsSizeProvider extends WindowSizeProvider {
    @Override
    public final Size getWindowSize(h0_2 context) {
        WindowMetrics currentWindowMetrics = ((WindowManager) context.getSystemService(WindowManager.class)).getCurrentWindowMetrics();
        m_2.s(currentWindowMetrics, "context.getSystemService\u2026ava).currentWindowMetrics");
        // Width and height come from the window bounds in pixels.
        return new Size(currentWindowMetrics.getBounds().width(), currentWindowMetrics.getBounds().height());
    }
}
