package app.gif.holder;

import android.text.InputType;

/**
 * What the one-line text dialog (com.bumptech.glide.c_2.M) edits, which decides its keyboard.
 */
public enum InputCallbacks {
    EMPTY(InputType.TYPE_CLASS_TEXT),
    STATUS(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE),
    VIEWS(InputType.TYPE_CLASS_TEXT);

    public final int inputType;

    InputCallbacks(int inputType) {
        this.inputType = inputType;
    }
}
