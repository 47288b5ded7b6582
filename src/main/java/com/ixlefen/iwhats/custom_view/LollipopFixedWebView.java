/*
 * WebView whose constructor swaps the given context for one built from a fresh Configuration and
 * passes -1 as the default style attribute.
 */
package com.ixlefen.iwhats.custom_view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super(context.createConfigurationContext(new Configuration()), attributeSet, -1);
    }
}
