package app.messages;

import android.app.Activity;
import android.app.Dialog;

import app.checks.NullChecks;
import app.dialogs.TextResultListener;

/**
 * The picked string goes into updateUserColor's tag slot, and the stored color goes into the color
 * slot.
 */
public final class ColorPickCallback implements TextResultListener {

    public final ChatFragment fragment;
    public final int position;
    public final String username;
    public final boolean flag;
    public final String color;

    public ColorPickCallback(ChatFragment fragment, int position, String username, boolean flag, String color) {
        this.fragment = fragment;
        this.position = position;
        this.username = username;
        this.flag = flag;
        this.color = color;
    }

    @Override
    public final void onResult(String colorHex) {
        int selectedIdx = position;
        boolean isNotify = flag;
        ChatFragment fragment = this.fragment;
        NullChecks.checkParameter(fragment, "this$0");
        String username = this.username;
        NullChecks.checkParameter(username, "$username");
        String color = this.color;
        NullChecks.checkParameter(color, "$color");

        // When the activity is gone or finishing, nothing is updated and the user dialog stays
        // open.
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        int i = 1;
        // Callback mode 1 marks this path; ApplyColorAction uses mode 2.
        ChatCallback chatCallback = new ChatCallback(fragment, i);
        fragment.getViewModel().updateUserColor(selectedIdx, username, colorHex, isNotify, color, chatCallback);

        Dialog dialog = fragment.userDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
