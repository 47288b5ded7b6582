/*
 * Receives the color chosen in a color picker, with which deciding what kind of owner it holds.
 * For 0 the owner is a MessageStyleFragment: its action color button is tinted and the story's
 * actionColor is stored as "#RRGGBB" text through updateStyle. For any other value the owner is a
 * ColorPickerDialog, whose color becomes "(r, g, b)" text and whose preview view is tinted.
 * Cancelling does nothing.
 */
package app.messagestyle;

import android.content.res.ColorStateList;
import android.view.View;

import java.util.Arrays;

import app.colorpicker.ColorPickerDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import colordialog.OnColorPickedListener;

public final class ColorSelectionListener implements OnColorPickedListener {
    public final int which;
    /**
     * Declared with a type both kinds of owner share, and cast according to which; a mismatched
     * pair throws ClassCastException.
     */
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
                    Intrinsics.throwUninitializedPropertyAccessException("colorButton");
                    throw null;
                }
                colorButton.setBackgroundTintList(ColorStateList.valueOf(i));
                MessageStyleViewModel q = messageStyleFragment.getViewModel();
                Integer color = i;
                // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC is stored as
                // "#3366CC". This is the text ChatInfoBinder parses back into the button tint.
                q.updateStyle(story -> {
                    ((app.model.Story) story).actionColor = String.format("#%06X", color & 0xFFFFFF);
                    return Unit.INSTANCE;
                });
                return;
            }
            default: {
                ColorPickerDialog dialog = (ColorPickerDialog) object;
                // Shifting and masking split out the red, green and blue bytes: 0xFF3366CC gives
                // "(51, 102, 204)", and the alpha is ignored.
                Object[] objArr = new Object[]{String.valueOf(i >> 16 & 0xff), String.valueOf(i >> 8 & 0xff), String.valueOf(i & 0xff)};
                String format = String.format("(%s, %s, %s)", Arrays.copyOf(objArr, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                dialog.color = format;
                View colorView = dialog.colorView;
                if (colorView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorView");
                    throw null;
                }
                colorView.setBackgroundTintList(ColorStateList.valueOf(i));
                return;
            }
        }
    }
}
