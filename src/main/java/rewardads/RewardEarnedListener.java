/*
 * Forwards an earned reward to the wrapped listener and then clears RewardAdManager's rewarded
 * interstitial, so a later loadAd no longer counts it as held.
 */
package rewardads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

import app.preview.PreviewRewardListener;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardAdListener listener;

    public RewardEarnedListener(PreviewRewardListener previewRewardListener) {
        this.listener = previewRewardListener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        OnUserEarnedRewardListener onUserEarnedRewardListener = this.listener;
        Intrinsics.checkNotNullParameter(onUserEarnedRewardListener, "$listener");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        onUserEarnedRewardListener.onUserEarnedReward(rewardItem);
        // Cleared only after the listener returns; if the listener throws, the reference stays
        // set.
        RewardAdManager.rewardedInterstitialAd = null;
    }
}
