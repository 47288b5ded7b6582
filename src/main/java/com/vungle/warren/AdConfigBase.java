/*
 * Holds an ad's size and a bit-flag settings integer, both with Gson field names. The copy
 * constructor reads through getAdSize, so a source with no size yields VUNGLE_DEFAULT rather than
 * null. setFlag changes only the low bit and marks the config dirty.
 */
package com.vungle.warren;

import com.google.gson.annotations.SerializedName;

public abstract class AdConfigBase {
    public boolean dirty;
    @SerializedName("adSize")
    private AdConfig.AdSize adSize;
    @SerializedName("settings")
    protected int settings;

    public AdConfigBase(AdConfigBase adConfigBase) {
        this.adSize = adConfigBase.getAdSize();
        this.settings = adConfigBase.getSettings();
    }

    public final AdConfig.AdSize getAdSize() {
        AdConfig.AdSize adSize = this.adSize;
        return adSize == null ? AdConfig.AdSize.VUNGLE_DEFAULT : adSize;
    }

    public final int getSettings() {
        return this.settings;
    }

    public final void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public final void setFlag(boolean z) {
        // Only bit 0 changes, e.g. settings 6 with true becomes 7 and 7 with false becomes 6.
        this.settings = z ? this.settings | 1 : this.settings & (-2);
        this.dirty = true;
    }
}
