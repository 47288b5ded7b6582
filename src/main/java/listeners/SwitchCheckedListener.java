package listeners;

import android.widget.CompoundButton;

import app.separator.SeparatorDialog;

/**
 * The 24-hour switch of the separator dialog: on means a 24-hour time, and the time text follows.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SeparatorDialog dialog;
    public final int kind;

    public SwitchCheckedListener(SeparatorDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dialog.separator.set12Hour(!isChecked);
        dialog.updateTimeText();
    }
}
