// Stand-in for the Giphy SDK (com.giphy.sdk, not served by the registry): only the members the app calls.
package com.giphy.sdk.ui;

public enum GPHContentType {
    sticker
}
