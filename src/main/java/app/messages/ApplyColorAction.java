/*
 * Applies a color option to a user by its index. invoke passes the index, with no color value, to
 * the fragment's view model, which creates or updates the entry depending on whether an edit is in
 * progress. It then closes the fragment's user dialog if one is open.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ApplyColorAction extends Lambda implements Function1 {

    public final MessagesCreatorFragment fragment;
    public final String username;
    public final boolean notifyOnly;
    public final String color;

    public ApplyColorAction(MessagesCreatorFragment fragment2, String commentColorValue, boolean showDraftsOnly, String draftFilter) {
        super(1);
        this.fragment = fragment2;
        this.username = commentColorValue;
        this.notifyOnly = showDraftsOnly;
        this.color = draftFilter;
    }

    @Override
    public final Object invoke(Object number) {
        int selectedIdx = ((Number) number).intValue();
        MessagesCreatorFragment fragment = this.fragment;

        int i = 2;
        ChatCallback chatCallback = new ChatCallback(fragment, i);
        // The third argument is null here, where ColorPickCallback passes the picked hex string,
        // and the callback is built with 2 instead of 1.
        fragment.getViewModel().updateUserColor(selectedIdx, username, null, notifyOnly, color, chatCallback);

        Dialog dialog = fragment.userDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
