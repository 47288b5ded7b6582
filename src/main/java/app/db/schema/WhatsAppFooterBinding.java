package app.db.schema;

import android.view.View;

/**
 * View binding shared by bar layouts. The status bar's (layout_status_bar_new): root, battery,
 * calling frame, container, separator, signal, status-bar layout, time, wifi.
 */
public final class WhatsAppFooterBinding {
    public final View rootView;
    public final View batteryImageView;
    public final View callingLayout;
    public final View container;
    public final View separatorView;
    public final View signalImageView;
    public final View statusBarLayout;
    public final View timeTextView;
    public final View wifiImageView;

    public WhatsAppFooterBinding(View rootView, View batteryImageView, View callingLayout, View container, View separatorView,
                                 View signalImageView, View statusBarLayout, View timeTextView, View wifiImageView) {
        this.rootView = rootView;
        this.batteryImageView = batteryImageView;
        this.callingLayout = callingLayout;
        this.container = container;
        this.separatorView = separatorView;
        this.signalImageView = signalImageView;
        this.statusBarLayout = statusBarLayout;
        this.timeTextView = timeTextView;
        this.wifiImageView = wifiImageView;
    }
}
