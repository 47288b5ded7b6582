// Stand-in for Google Mobile Ads (play-services-ads, not served by the registry): only the members the app calls. No ad ever fills.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code a load gets when no ad fills it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
