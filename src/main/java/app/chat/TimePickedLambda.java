/*
 * Two-argument Kotlin callback that receives an hour and a minute, builds a date from the current
 * time with DateUtils.withTime, and stores it on the view model's current status. invoke unboxes
 * both arguments as Number before calling onTimePicked. Kind 0 sets the expiry date and refreshes
 * the status bar clock text. Any other kind sets the viewed date and leaves the display refresh to
 * the fragment.
 */
package app.chat;

import com.ixlefen.iwhats.custom_view.RabbitStatusBar;

import app.model.Status;

import app.status.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

import dates.DateUtils;

public final class TimePickedLambda extends Lambda implements Function2 {

    public final int kind;
    public final StatusFragment owner;

    public TimePickedLambda(StatusFragment owner, int kind) {
        // The arity passed to Lambda is 2, matching Function2.
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    public final void onTimePicked(int hour, int minute) {
        switch (kind) {
            case 0: {
                StatusViewModel viewModel = owner.getViewModel();
                Date date = DateUtils.withTime(DateUtils.now(), hour, minute);
                Status status = viewModel.currentStatus;
                status.expiresDate = date;
                viewModel.updateStatus(status);
                // The expiry is read back through getStatusData rather than taken from the date
                // just built, so the clock shows whatever that returns.
                Date time = owner.getStatusData().expiresDate;
                // Falls back to the current time when the status has none
                Date shownTime = time == null ? DateUtils.now() : time;
                RabbitStatusBar statusBar = owner.getStatusBar();
                // The HH:mm pattern gives a 24-hour clock; for example, hour 21 and minute 5 show
                // as 21:05.
                String formatted = DateUtils.format(shownTime, "HH:mm");
                statusBar.timeTextView.setText(formatted);
                break;
            }
            default: {
                StatusViewModel viewModel = owner.getViewModel();
                Date date = DateUtils.withTime(DateUtils.now(), hour, minute);
                Status status = viewModel.currentStatus;
                status.viewedDate = date;
                viewModel.updateStatus(status);
                // Unlike kind 0, this branch hands the visible update to updateStatusTime.
                owner.updateStatusTime();
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object hour, Object minute) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // A null or non-Number argument throws here before any status is changed.
                onTimePicked(((Number) hour).intValue(), ((Number) minute).intValue());
                return unit;
            default:
                onTimePicked(((Number) hour).intValue(), ((Number) minute).intValue());
                return unit;
        }
    }
}
