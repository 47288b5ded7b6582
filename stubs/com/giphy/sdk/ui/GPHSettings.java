// Stand-in for the Giphy SDK (com.giphy.sdk, not served by the registry): only the members the app calls.
package com.giphy.sdk.ui;

import com.giphy.sdk.ui.themes.GPHTheme;

/** What the sticker picker offers and how many columns it shows. */
public final class GPHSettings {
    private GPHTheme theme = GPHTheme.Automatic;
    private GPHContentType[] mediaTypeConfig = {GPHContentType.sticker};
    private int stickerColumnCount = 3;

    public GPHTheme getTheme() {
        return theme;
    }

    public void setTheme(GPHTheme theme) {
        this.theme = theme;
    }

    public GPHContentType[] getMediaTypeConfig() {
        return mediaTypeConfig;
    }

    public void setMediaTypeConfig(GPHContentType[] mediaTypeConfig) {
        this.mediaTypeConfig = mediaTypeConfig;
    }

    public int getStickerColumnCount() {
        return stickerColumnCount;
    }

    public void setStickerColumnCount(int stickerColumnCount) {
        this.stickerColumnCount = stickerColumnCount;
    }
}
