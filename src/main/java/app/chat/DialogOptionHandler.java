/*
 * Applies an option picked in the status bottom sheet to the owning fragment. The sheet is always
 * dismissed first, then the option number selects one change to the fragment, to its view model's
 * current status, or to the views bound to it. Any option outside 1 to 6 only dismisses the sheet.
 */
package app.chat;

import android.widget.ImageView;

import app.model.Status;

import app.status.StatusViewModel;

import app.status2.StatusBottomSheetFragment;

public final class DialogOptionHandler {
    public final StatusFragment owner;

    public DialogOptionHandler(StatusFragment statusFragment) {
        this.owner = statusFragment;
    }

    public final void onDialogOption(StatusBottomSheetFragment dialog, int option) {
        dialog.dismiss();
        StatusFragment statusFragment = this.owner;
        if (option == 1) {
            // The screenshot is taken one second (1000 ms) later, once the sheet has gone.
            statusFragment.binding.rootView.postDelayed(statusFragment.backPressedListener, 1000L);
        } else if (option == 2) {
            statusFragment.setImagePickerType(2);
        } else if (option == 3) {
            // Options 3 and 4 differ only in the flag passed to applyScaleType.
            StatusFragment.applyScaleType(statusFragment, true);
        } else if (option == 4) {
            StatusFragment.applyScaleType(statusFragment, false);
        } else if (option == 5) {
            StatusViewModel viewModel = statusFragment.getViewModel();
            Status status = viewModel.currentStatus;
            // The flag is toggled on the shared status object and written back through
            // updateStatus before the view changes, so the model and the shadow image agree; 0 is
            // View.VISIBLE and 8 is View.GONE.
            status.isMuted = !status.isMuted;
            viewModel.updateStatus(status);
            ImageView imageView = statusFragment.binding.tailShadowImageView;
            imageView.setVisibility(status.isMuted ? 0 : 8);
        } else if (option == 6) {
            StatusViewModel viewModel2 = statusFragment.getViewModel();
            Status status2 = viewModel2.currentStatus;
            // Same toggle pattern for the viewed flag, which shows or hides the more button.
            status2.isViewed = !status2.isViewed;
            viewModel2.updateStatus(status2);
            ImageView moreButton = statusFragment.getMoreButton();
            moreButton.setVisibility(status2.isViewed ? 0 : 8);
        }
    }
}
