/*
 * Receives the result of RewardAdManager's rewarded interstitial preload: success stores the ad
 * and clears isLoading, and failure schedules another loadAd.
 */
package rewardads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialPreloadCallback extends RewardedInterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        // Cleared before the retry is posted; otherwise the retried loadAd would see a load in
        // progress and do nothing.
        RewardAdManager.isLoading = false;
        // 30000 ms is 30 seconds.
        RewardAdManager.mainHandler.postDelayed(RewardAdManager.retryRunnable, 30000L);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        super.onAdLoaded(rewardedInterstitialAd);
        RewardAdManager.rewardedInterstitialAd = rewardedInterstitialAd;
        RewardAdManager.isLoading = false;
    }
}
