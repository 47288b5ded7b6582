package app.status;

import app.chat.StatusFragment;
import app.model.Status;

/**
 * Takes the bar settings of ViewsDialog: how many bars, which one plays, and its length.
 */
public final class ViewsListener {
    public final StatusFragment owner;

    public ViewsListener(StatusFragment owner) {
        this.owner = owner;
    }

    /** Writes the settings to the status, saves it and redraws the bars. */
    public final void onViewsSet(int viewCount, int position, int durationSeconds) {
        StatusViewModel viewModel = owner.getViewModel();
        Status status = viewModel.currentStatus;
        status.viewCount = viewCount;
        status.position = position;
        status.durationMillis = durationSeconds * 1000L;
        viewModel.updateStatus(status);
        owner.onImagePickerReady();
    }
}
