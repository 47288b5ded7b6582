/*
 * Reacts to a rewarded ad shown from PreviewActivity while the AlertDialog passed in is open. A
 * load or show failure opens a two-button retry dialog whose listener calls
 * showAdOrSubscriptions(true) on the activity through PreviewDialogClickListener. An earned reward
 * saves the image through the current PreviewFragment and reports the reward to Checks. The passed
 * dialog is dismissed on a reward, and on each failure unless the activity is finishing.
 */
package app.preview;

import androidx.appcompat.app.AlertDialog;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.FontResourceLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

import media.MediaLoader;
import rewardads.RewardAdListener;

public final class PreviewAdRetryListener implements RewardAdListener {
    public final PreviewActivity activity;
    public final AlertDialog dialog;

    public PreviewAdRetryListener(PreviewActivity previewActivity, AlertDialog alertDialog) {
        this.activity = previewActivity;
        this.dialog = alertDialog;
    }

    /**
     * Nothing happens when the ad closes, and the passed dialog stays as it is.
     */
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        PreviewActivity previewActivity = this.activity;
        // No retry dialog is built for an activity that is finishing, and the passed dialog is
        // then not dismissed either.
        if (previewActivity.isFinishing()) {
            return;
        }
        String string = previewActivity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        String string2 = previewActivity.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
        String string3 = previewActivity.getString(R.string.try_again);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.try_again)");
        // The retry dialog uses mode 0 here and mode 1 for load failures.
        // PreviewDialogClickListener calls showAdOrSubscriptions(true) for both modes.
        FontResourceLoader.showTwoButtonDialog(previewActivity, string, "Check your internet access and try again", string2, null, string3, new PreviewDialogClickListener(previewActivity, 0));
        this.dialog.dismiss();
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        PreviewActivity previewActivity = this.activity;
        if (previewActivity.isFinishing()) {
            return;
        }
        String string = previewActivity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        String string2 = previewActivity.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
        String string3 = previewActivity.getString(R.string.try_again);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.try_again)");
        FontResourceLoader.showTwoButtonDialog(previewActivity, string, "Check your internet access and try again", string2, null, string3, new PreviewDialogClickListener(previewActivity, 1));
        this.dialog.dismiss();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // The dialog closes first. Then the PreviewFragment found by MediaLoader saves the image
        // with false, and Checks.onRewardEarned is called with code 4, where PreviewRewardListener
        // uses 3.
        this.dialog.dismiss();
        int i = PreviewActivity.INIT_MARKER;
        PreviewActivity previewActivity = this.activity;
        previewActivity.getClass();
        PreviewFragment previewFragment = (PreviewFragment) MediaLoader.findFragment(previewActivity);
        // If no fragment is found, nothing is saved, but the reward is still reported.
        if (previewFragment != null) {
            previewFragment.saveImage(false);
        }
        Checks.onRewardEarned(previewActivity, 4, null);
    }
}
