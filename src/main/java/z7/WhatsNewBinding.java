package z7;

import android.view.View;

/** View binding of fragment_whats_new (kind 2): the root, the scrolling container and the changelog's web view. */
public final class WhatsNewBinding {
    public final View root;
    public final View container;
    public final View webView;

    public WhatsNewBinding(View root, View container, View webView, int kind) {
        this.root = root;
        this.container = container;
        this.webView = webView;
    }
}
