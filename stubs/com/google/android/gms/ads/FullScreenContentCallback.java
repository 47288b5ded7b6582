// Stand-in for Google Mobile Ads (play-services-ads, not served by the registry): only the members the app calls. No ad ever fills.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}
}
