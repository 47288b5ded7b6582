/*
 * Receives the result of InterstitialManager.loadAd's request. A loaded ad is stored on the
 * manager, which stops loadAd from requesting another while it is held. A failure is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // No retry happens here and the manager's interstitialAd keeps its previous value.
        loadAdError.getMessage();
        DebugLog.log();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "p0");
        // Holding a non-null ad makes later loadAd calls skip new requests until the field is
        // cleared.
        this.manager.interstitialAd = interstitialAd;
    }
}
