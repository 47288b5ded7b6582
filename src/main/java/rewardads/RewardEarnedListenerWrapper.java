/*
 * Forwards an earned reward to the wrapped listener and then clears RewardAdManager's rewarded ad,
 * mirroring RewardEarnedListener for the other ad kind.
 */
package rewardads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

import app.preview.PreviewRewardListener;

public final class RewardEarnedListenerWrapper implements OnUserEarnedRewardListener {
    public final RewardAdListener listener;
    /**
     * Always the RewardAdManager.INSTANCE singleton; it is used only in the null check, since the
     * ad field it clears is static.
     */
    public final RewardAdManager nativeAdManager;

    public RewardEarnedListenerWrapper(PreviewRewardListener previewRewardListener) {
        RewardAdManager rewardAdManager = RewardAdManager.INSTANCE;
        this.listener = previewRewardListener;
        this.nativeAdManager = rewardAdManager;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        OnUserEarnedRewardListener onUserEarnedRewardListener = this.listener;
        Intrinsics.checkNotNullParameter(onUserEarnedRewardListener, "$listener");
        Intrinsics.checkNotNullParameter(this.nativeAdManager, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        onUserEarnedRewardListener.onUserEarnedReward(rewardItem);
        // With this field null, the next loadAd can request a new ad, provided no rewarded
        // interstitial is held either.
        RewardAdManager.rewardedAd = null;
    }
}
