/*
 * Receives the hex string chosen in a color picker and saves it for the user at the stored
 * position. It uses the same view-model call as ApplyColorAction, but with the color value filled
 * in and callback mode 1. It then dismisses the fragment's user dialog.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import xb.ResultCallback;

public final class ColorPickCallback implements ResultCallback {

    public final MessagesCreatorFragment fragment;
    public final int position;
    public final String username;
    public final boolean flag;
    public final String color;

    public ColorPickCallback(MessagesCreatorFragment fragment, int position, String username, boolean flag, String color) {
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
        MessagesCreatorFragment fragment = this.fragment;
        // checkNotNullParameter throws a NullPointerException if the captured fragment, username
        // or color is null, so a bad capture fails here rather than in the view model.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String username = this.username;
        Intrinsics.checkNotNullParameter(username, "$username");
        String color = this.color;
        Intrinsics.checkNotNullParameter(color, "$color");

        Activity activity = fragment.getActivity();
        // A result that arrives after the activity is gone or finishing is dropped, without saving
        // and without dismissing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        int i = 1;
        ChatCallback chatCallback = new ChatCallback(fragment, i);
        fragment.getViewModel().updateUserColor(selectedIdx, username, colorHex, isNotify, color, chatCallback);

        Dialog dialog = fragment.userDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
