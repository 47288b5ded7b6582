// Stand-in for the Giphy SDK (com.giphy.sdk, not served by the registry): only the members the app calls.
// Nothing is fetched: the picker offers the app's own placeholder stickers, so there is nothing to configure.
package com.giphy.sdk.ui;

import android.content.Context;

public final class Giphy {
    private Giphy() {
    }

    public static void configure(Context context, String apiKey) {
    }
}
