package app.chat;

import android.widget.TextView;

import app.bindings.ChatTextItemBinding;

import app.model.Status;

import app.status.StatusViewModel;

import ee.l_2;

import fe.j_2;

import vd.m_2;

/**
 * A one-argument callback. Kind 0 edits the status caption and any other kind edits the views
 * text.
 */
public final class TextInputLambda extends j_2 implements l_2 {

    public final int kind;
    public final StatusFragment owner;

    public TextInputLambda(StatusFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The status is changed in place and passed back to updateStatus before the view shows the
     * same text.
     */
    public final void onTextChanged(String text) {
        switch (kind) {
            case 0: {
                StatusViewModel viewModel = owner.getViewModel();
                Status status = viewModel.currentStatus;
                status.caption = text;
                viewModel.updateStatus(status);
                owner.getCaptionTextView().setText((CharSequence) text);
                break;
            }
            default: {
                StatusViewModel viewModel = owner.getViewModel();
                Status status = viewModel.currentStatus;
                status.viewsText = text;
                viewModel.updateStatus(status);
                ChatTextItemBinding binding = owner.binding;
                TextView viewsTextView = binding.viewsTextView;
                viewsTextView.setText(text);
                break;
            }
        }
    }

    @Override
    public final Object f(Object value) {
        m_2 unit = m_2.a;
        switch (kind) {
            case 0:
                onTextChanged((String) value);
                return unit;
            default:
                onTextChanged((String) value);
                return unit;
        }
    }
}
