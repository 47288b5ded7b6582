// Stand-in for the Giphy SDK (com.giphy.sdk, not served by the registry): only the members the app calls.
// A Media is one of the app's placeholder stickers: its id N names the drawable sticker_N.
package com.giphy.sdk.core.models;

public final class Media {
    private final String id;

    public Media(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
