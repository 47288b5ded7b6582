/*
 * Counts down either the call in the received-call activity or a status item's progress, and the
 * constructor used fixes which. Mode 0 ticks every 100 ms and shows elapsed call time in the
 * accepted-call layout. When done, it shows the call-ended text and asks the view model to end the
 * call after 300 ms. Mode 1 ticks every 30 ms and fills the fragment's current progress bar by
 * percent. When done, it sets the bar to 100 and starts the fragment's progressTimer.
 */
package app.call;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.text.format.DateUtils;

import androidx.appcompat.widget.u4_2;

import app.chat.StatusFragment;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;

import kotlin.jvm.internal.Intrinsics;

import screenbinding.ItemBinding;

public final class CallTimer extends CountDownTimer {
    /**
     * Mode selector: 0 for a ReceivedCallActivity target and 1 for a StatusFragment target. onTick
     * and onFinish cast what according to it.
     */
    public final int rc;
    public final long totalMillis;
    public final Object what;

    public CallTimer(final long totalMillis, final ReceivedCallActivity what) {
        super(totalMillis, 100L);
        this.rc = 0;
        this.totalMillis = totalMillis;
        this.what = what;
    }

    public CallTimer(final long totalMillis, final StatusFragment what) {
        super(totalMillis, 30L);
        this.rc = 1;
        this.totalMillis = totalMillis;
        this.what = what;
    }

    public final void onFinish() {
        switch (this.rc) {
            case 1: {
                StatusFragment statusFragment = (StatusFragment) this.what;
                final ProgressBar currentProgressBar = StatusFragment.getCurrentProgressBar(statusFragment);
                if (currentProgressBar != null) {
                    // Ticks can stop short of 100, so the bar is set to full here.
                    currentProgressBar.setProgress(100);
                }
                CountDownTimer progressTimer = statusFragment.progressTimer;
                if (progressTimer != null) {
                    progressTimer.start();
                }
                break;
            }
            case 0: {
                final ReceivedCallActivity receivedCallActivity = (ReceivedCallActivity) this.what;
                final ItemBinding binding = receivedCallActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((u4_2) binding.acceptCallingLayout).d).setText(receivedCallActivity.getString(R.string.call_ended));
                final CallViewModel viewModel = receivedCallActivity.getViewModel();
                // The kind 1 task posts ACCEPT_ENDED, then ENDING one second later.
                viewModel.handler.postDelayed(new CallStateTask(viewModel, 1), 300L);
                break;
            }
        }
    }

    public final void onTick(final long n) {
        switch (this.rc) {
            case 1: {
                final Object what = this.what;
                // Percent elapsed: a total of 5000 with 2500 remaining gives 2500 * 100 / 5000 = 50.
                final long n2 = (this.totalMillis - n) * 100 / this.totalMillis;
                // When there is no current bar, this tick changes nothing.
                final ProgressBar currentProgressBar = StatusFragment.getCurrentProgressBar((StatusFragment) what);
                if (currentProgressBar != null) {
                    currentProgressBar.setProgress((int)n2);
                    break;
                }
                break;
            }
            case 0: {
                final ReceivedCallActivity receivedCallActivity = (ReceivedCallActivity) this.what;
                final ItemBinding binding = receivedCallActivity.binding;
                if (binding != null) {
                    ((TextView) ((u4_2) binding.acceptCallingLayout).d).setText(DateUtils.formatElapsedTime((this.totalMillis - n + 1000L) / 1000L));
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
