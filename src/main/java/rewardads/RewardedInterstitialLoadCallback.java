/*
 * Loads a rewarded interstitial for immediate display. On success it attaches a kind 0
 * FullScreenCallback for the listener and shows the ad in the given activity; on failure it
 * reports the error to the listener. Unlike RewardedInterstitialPreloadCallback, it leaves
 * RewardAdManager's stored ad and isLoading untouched.
 */
package rewardads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import app.preview.PreviewAdRetryListener;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final Activity activity;
    public final RewardAdListener callback;

    public RewardedInterstitialLoadCallback(Activity activity, PreviewAdRetryListener previewAdRetryListener) {
        this.activity = activity;
        this.callback = previewAdRetryListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        this.callback.onAdLoadFailed(loadAdError);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        super.onAdLoaded(rewardedInterstitialAd);
        RewardAdListener rewardAdListener = this.callback;
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(rewardAdListener, 0));
        Activity activity = this.activity;
        // A finishing activity skips the show, and the loaded ad is then dropped because nothing
        // stores it.
        if (!activity.isFinishing()) {
            // The listener also serves as the reward callback, since RewardAdListener extends
            // OnUserEarnedRewardListener.
            rewardedInterstitialAd.show(activity, rewardAdListener);
        }
    }
}
