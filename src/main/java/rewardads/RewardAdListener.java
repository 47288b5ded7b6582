/*
 * Callback contract for reward ad flows: reward delivery inherited from the base interface, plus
 * dismissal, show failure and load failure.
 */
package rewardads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public interface RewardAdListener extends OnUserEarnedRewardListener {
    void onAdDismissed();

    void onAdFailedToShow(AdError adError);

    void onAdLoadFailed(LoadAdError loadAdError);
}
