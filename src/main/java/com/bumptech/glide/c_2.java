package com.bumptech.glide;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.gif.holder.InputCallbacks;

import com.ixlefen.iwhats.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dialog helpers of the app (the name is the one its callers use).
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The text-input dialog: a title, one field holding text with hint, OK hands the typed text to
     * onDone, and onDismiss runs however the dialog closes. flags is unused.
     */
    public static AlertDialog M(Context context, String text, String title, String hint, Function1 onDone,
            InputCallbacks type, Function0 onDismiss, int flags) {
        EditText editText = new EditText(context);
        editText.setId(R.id.input_edit_text);
        editText.setInputType(type.inputType);
        editText.setText(text);
        editText.setHint(hint);
        if (text != null) editText.setSelection(text.length());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (d, which) -> onDone.invoke(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (onDismiss != null) dialog.setOnDismissListener(d -> onDismiss.invoke());
        dialog.show();
        return dialog;
    }
}
