/*
 * Routes full-screen ad events to either a reward ad listener or an interstitial manager, chosen
 * by the kind given at construction, which also fixes how target is cast. Kinds 0 to 2 forward
 * show failures to a RewardAdListener and set RewardAdManager's impressionTracked on impressions;
 * kinds 1 and 2 also report dismissal and schedule RewardAdManager.loadAd three minutes later.
 * Kind 3 resets an InterstitialManager's show state on dismissal, and kinds 3 and up make it
 * reload after a failed show.
 */
package rewardads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.DelayedTask;
import app.ads.InterstitialManager;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * Must be a RewardAdListener for kinds 0 to 2 and an InterstitialManager otherwise, or the
     * cast in the matching event throws ClassCastException.
     */
    public final Object target;

    public FullScreenCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 1:
                super.onAdDismissedFullScreenContent();
                RewardAdListener rewardAdListener = (RewardAdListener) this.target;
                rewardAdListener.onAdDismissed();
                // 180000 ms is three minutes; the posted runnable runs RewardAdManager.loadAd on
                // the main thread.
                RewardAdManager.mainHandler.postDelayed(RewardAdManager.retryRunnable, 180000L);
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                RewardAdListener rewardAdListener2 = (RewardAdListener) this.target;
                rewardAdListener2.onAdDismissed();
                RewardAdManager.mainHandler.postDelayed(RewardAdManager.retryRunnable, 180000L);
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                InterstitialManager interstitialManager = (InterstitialManager) this.target;
                // Drops the shown ad and flags a load in progress, then posts a DelayedTask for
                // the manager after the manager's own reloadDelayMillis.
                interstitialManager.interstitialAd = null;
                interstitialManager.isShowing = false;
                interstitialManager.isLoading = true;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(interstitialManager, 0), interstitialManager.reloadDelayMillis);
                return;
            // Kind 0, which RewardedInterstitialLoadCallback uses, ends up here and only calls the
            // base method, so no retry is scheduled on its dismissal.
            default:
                super.onAdDismissedFullScreenContent();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardAdListener) this.target).onAdFailedToShow(adError);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardAdListener) this.target).onAdFailedToShow(adError);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardAdListener) this.target).onAdFailedToShow(adError);
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialManager interstitialManager = (InterstitialManager) this.target;
                // The showing flag is cleared before loadAd, so the manager is not left marked as
                // showing an ad that never appeared.
                interstitialManager.isShowing = false;
                interstitialManager.loadAd();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                // loadAd reads this flag, cancels any pending retry when it is set, and resets it
                // before deciding whether to load.
                RewardAdManager.impressionTracked = true;
                return;
            case 1:
                super.onAdImpression();
                RewardAdManager.impressionTracked = true;
                return;
            case 2:
                super.onAdImpression();
                RewardAdManager.impressionTracked = true;
                return;
            default:
                super.onAdImpression();
                return;
        }
    }
}
