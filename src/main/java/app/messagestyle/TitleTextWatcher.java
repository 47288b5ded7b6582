/*
 * Watches two text fields and pushes their trimmed text into the story through TextFieldUpdater.
 * For 0, every change is written with mode 3. For any other value, mode 4 first tests the current
 * story, and only a true result writes the text with mode 5. Only onTextChanged acts; the other
 * two callbacks are empty.
 */
package app.messagestyle;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Story;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import updaters.TextFieldUpdater;

public final class TitleTextWatcher implements TextWatcher {
    public final int which;
    public final MessageStyleFragment fragment;

    public TitleTextWatcher(MessageStyleFragment messageStyleFragment, int i) {
        this.which = i;
        this.fragment = messageStyleFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.which;
        MessageStyleFragment messageStyleFragment = this.fragment;
        MessageStyleViewModel q;
        String stringExtra;
        switch (i4) {
            case 0:
                if (charSequence != null) {
                    q = messageStyleFragment.getViewModel();
                    // Leading and trailing whitespace is removed, so "  Family  " is stored as
                    // "Family". updateStyle runs on every keystroke.
                    stringExtra = StringsKt.trim((CharSequence) charSequence.toString()).toString();
                    Intrinsics.checkNotNullParameter(stringExtra, "string");
                    q.updateStyle(new TextFieldUpdater(stringExtra, 3));
                    return;
                }
                return;
            default:
                if (charSequence != null) {
                    q = messageStyleFragment.getViewModel();
                    stringExtra = StringsKt.trim((CharSequence) charSequence.toString()).toString();
                    Intrinsics.checkNotNullParameter(stringExtra, "string");
                    TextFieldUpdater shouldUpdate = new TextFieldUpdater(stringExtra, 4);
                    // Without a current story the test stays false and the text is not written.
                    Story story = (Story) q.currentStyle.getValue();
                    boolean z = false;
                    if (story != null) {
                        z = ((Boolean) shouldUpdate.invoke(story)).booleanValue();
                    }
                    if (z) {
                        q.updateStyle(new TextFieldUpdater(stringExtra, 5));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
