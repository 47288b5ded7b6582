// Stand-in for Google Mobile Ads (play-services-ads, not served by the registry): only the members the app calls. No ad ever fills.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
