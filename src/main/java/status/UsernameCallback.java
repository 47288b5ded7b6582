/*
 * Applies a name passed to a one-argument callback to the owning status screen. invoke casts the
 * argument to String, writes it into the view model's current status, hands that status to
 * updateStatus, then shows the same name in the screen's reaction text view.
 */
package status;

import app.chat.StatusFragment;
import app.model.Status;
import app.status.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the name typed in the username dialog of the status screen: saves it and shows it.
 */
public final class UsernameCallback extends Lambda implements Function1 {
    public final int kind;
    public final StatusFragment owner;

    public UsernameCallback(StatusFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        String name = (String) value;
        StatusViewModel viewModel = owner.getViewModel();
        // The status is changed in place, so updateStatus receives the same object the view model
        // already holds.
        Status status = viewModel.currentStatus;
        status.username = name;
        viewModel.updateStatus(status);
        owner.binding.reactionTextView.setText(name);
        return Unit.INSTANCE;
    }
}
