/*
 * Intercepts link taps in the WhatsNewFragment WebView. Instead of loading the page, it shows a
 * confirmation dialog whose OK button runs OptionClickListener action 0, which opens the URI with
 * a VIEW intent.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.FragmentExtensions;
import com.ixlefen.iwhats.R;

public final class ConfirmingWebViewClient extends WebViewClient {
    public final WhatsNewFragment fragment;

    public ConfirmingWebViewClient(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        // With no URL there is nothing to confirm, so returning false lets the WebView handle the
        // request itself.
        if (uri == null) return false;

        int DEFAULT_INDEX = WhatsNewFragment.DEFAULT_INDEX;
        WhatsNewFragment fragment = this.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            FragmentExtensions.showConfirmDialog(
                    context,
                    R.string.please_confirm,
                    R.string.open_youtube_confirm_message,
                    R.string.ok,
                    new OptionClickListener(0, uri, fragment)
            );
        }

        // Returning true consumes the navigation even when the fragment has no context and so no
        // dialog was shown.
        return true;
    }
}
