/*
 * One-argument Kotlin callback that writes a new string into the view model's current status and
 * then shows it on screen. invoke casts its argument to String and passes it to onTextChanged,
 * where kind picks the field. The status is changed in place and handed back through updateStatus
 * before the matching view is updated.
 */
package app.chat;

import android.widget.TextView;

import app.bindings.ChatTextItemBinding;

import app.model.Status;

import app.status.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument callback. Kind 0 edits the status text and any other kind edits the views
 * text.
 */
public final class TextInputLambda extends Lambda implements Function1 {

    public final int kind;
    public final StatusFragment owner;

    public TextInputLambda(StatusFragment owner, int kind) {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final void onTextChanged(String text) {
        switch (kind) {
            case 0: {
                StatusViewModel viewModel = owner.getViewModel();
                Status status = viewModel.currentStatus;
                status.status = text;
                viewModel.updateStatus(status);
                owner.getTextView().setText((CharSequence) text);
                break;
            }
            default: {
                StatusViewModel viewModel = owner.getViewModel();
                Status status = viewModel.currentStatus;
                status.views = text;
                viewModel.updateStatus(status);
                ChatTextItemBinding binding = owner.binding;
                // The views text is shown in replyTitleTextView.
                TextView viewsTextView = binding.replyTitleTextView;
                viewsTextView.setText(text);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // A non-String argument throws ClassCastException here; null passes the cast and
                // is stored as the text.
                onTextChanged((String) value);
                return unit;
            default:
                onTextChanged((String) value);
                return unit;
        }
    }
}
