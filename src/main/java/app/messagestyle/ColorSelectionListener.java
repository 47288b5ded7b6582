package app.messagestyle;

import android.content.res.ColorStateList;
import android.view.View;

import java.util.Arrays;

import app.colorpicker.ColorPickerDialog;
import checks.Checks;
import colordialog.OnColorPickedListener;

/**
 * owner is typed as View.OnCreateContextMenuListener so that one field can hold either owner. Code
 * 0 casts it to MessageStyleFragment and any other code to ColorPickerDialog.
 */
public final class ColorSelectionListener implements OnColorPickedListener {
    public final int which;
    public final View.OnCreateContextMenuListener owner;

    public ColorSelectionListener(View.OnCreateContextMenuListener listener, int i) {
        this.which = i;
        this.owner = listener;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onColorPicked(int i) {
        int i2 = this.which;
        View.OnCreateContextMenuListener object = this.owner;
        switch (i2) {
            case 0: {
                MessageStyleFragment messageStyleFragment = (MessageStyleFragment) object;
                View colorButton = messageStyleFragment.colorButton;
                if (colorButton == null) {
                    Checks.throwUninitialized("colorButton");
                    throw null;
                }
                colorButton.setBackgroundTintList(ColorStateList.valueOf(i));
                MessageStyleViewModel q = messageStyleFragment.getViewModel();
                Integer color = i;
                q.updateStyle(new androidx.fragment.app.k_2(color, 9));
                return;
            }
            default: {
                ColorPickerDialog dialog = (ColorPickerDialog) object;
                // This produces decimal RGB with the alpha byte dropped. The mask applies after
                // the shift, so a high alpha cannot leak in. For example, 0xFF3366CC becomes "(51,
                // 102, 204)".
                Object[] objArr = new Object[]{String.valueOf(i >> 16 & 0xff), String.valueOf(i >> 8 & 0xff), String.valueOf(i & 0xff)};
                String format = String.format("(%s, %s, %s)", Arrays.copyOf(objArr, 3));
                Checks.checkNotNullExpressionValue(format, "format(format, *args)");
                dialog.colorText = format;
                View colorView = dialog.colorView;
                if (colorView == null) {
                    Checks.throwUninitialized("colorView");
                    throw null;
                }
                colorView.setBackgroundTintList(ColorStateList.valueOf(i));
                return;
            }
        }
    }
}
