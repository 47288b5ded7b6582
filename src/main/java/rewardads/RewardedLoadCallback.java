/*
 * Receives the result of RewardAdManager's rewarded ad preload: success stores the ad and clears
 * isLoading, while failure clears isLoading and schedules loadAd again after 30 seconds.
 */
package rewardads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        RewardAdManager.isLoading = false;
        RewardAdManager.mainHandler.postDelayed(RewardAdManager.retryRunnable, 30000L);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        super.onAdLoaded(rewardedAd);
        // While this stays set, loadAd requests nothing new until RewardEarnedListenerWrapper
        // clears it.
        RewardAdManager.rewardedAd = rewardedAd;
        RewardAdManager.isLoading = false;
    }
}
