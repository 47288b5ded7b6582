/*
 * Handles a rewarded ad from PreviewActivity that has no dialog of its own to close. A reward
 * saves the image through the current PreviewFragment and reports the reward to Checks with code
 * 3. A show failure opens a one-button error dialog, and a load failure or a dismissal does
 * nothing.
 */
package app.preview;

import androidx.appcompat.app.AlertDialog;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

import media.MediaLoader;
import rewardads.RewardAdListener;

public final class PreviewRewardListener implements RewardAdListener {
    public final PreviewActivity activity;

    public PreviewRewardListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        PreviewActivity previewActivity = this.activity;
        // An activity that is finishing gets no error dialog.
        if (previewActivity.isFinishing()) {
            return;
        }
        String string = previewActivity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        String string2 = previewActivity.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
        Intrinsics.checkNotNullParameter(previewActivity, "<this>");
        AlertDialog.Builder builder = new AlertDialog.Builder(previewActivity);
        builder.setTitle(string);
        builder.setMessage("Check your internet access and try again");
        // The OK button has a null listener, so clicking it only closes the dialog; unlike
        // PreviewAdRetryListener, this dialog offers no retry.
        builder.setPositiveButton(string2, null);
        builder.show();
    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        // A load failure is only null-checked, and no message is shown.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "p0");
        int i = PreviewActivity.INIT_MARKER;
        PreviewActivity previewActivity = this.activity;
        previewActivity.getClass();
        // findFragment may return null; the save is then skipped, but the reward is still
        // reported.
        PreviewFragment previewFragment = (PreviewFragment) MediaLoader.findFragment(previewActivity);
        if (previewFragment != null) {
            previewFragment.saveImage(false);
        }
        Checks.onRewardEarned(previewActivity, 3, null);
    }
}
