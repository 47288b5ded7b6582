/*
 * Builds the AlertDialog in code: a vertical LinearLayout holding three numeric EditTexts, each
 * prefilled with the value passed in. The positive button runs each field through read, which
 * falls back to that same passed-in value, and hands the three results to the listener in the
 * order count, position, duration. The fields are public, so callers can reach the EditTexts once
 * the dialog is built.
 */
package app.dialogs;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.status.ViewsListener;

import com.ixlefen.iwhats.R;

/**
 * The status bars dialog: number of bars, the bar that plays (from 0) and its length in seconds.
 * OK hands the three numbers to the listener; an empty field keeps its old value.
 */
public final class ViewsDialog extends AlertDialog {
    public final EditText countEditText;
    public final EditText positionEditText;
    public final EditText durationEditText;

    public ViewsDialog(Context context, int count, int position, int durationSeconds, ViewsListener listener) {
        super(context);
        setTitle(R.string.status_bars);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        countEditText = addField(layout, R.id.count_edit_text, R.string.status_bar_count, count);
        positionEditText = addField(layout, R.id.position_edit_text, R.string.status_bar_position, position);
        durationEditText = addField(layout, R.id.duration_edit_text, R.string.status_bar_duration, durationSeconds);
        setView(layout);
        // The fields are read only when OK is pressed, and the fallbacks are the constructor
        // arguments captured here, not whatever the listener last received.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> listener.onViewsSet(
                read(countEditText, count), read(positionEditText, position), read(durationEditText, durationSeconds)));
        // The listener is empty, so the cancel button only closes the dialog and nothing is
        // reported.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> { });
    }

    private static EditText addField(LinearLayout layout, int id, int hint, int value) {
        EditText editText = new EditText(layout.getContext());
        editText.setId(id);
        // There is no signed or decimal flag, so the keyboard offers whole numbers without a minus
        // sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint(hint);
        // For example, 3 becomes "3". The hint shows only after the user clears the field.
        editText.setText(String.valueOf(value));
        layout.addView(editText);
        return editText;
    }

    private static int read(EditText editText, int old) {
        // Trimming makes " 12 " read as 12, and a field holding only spaces counts as empty.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return old;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return old;
        }
    }
}
