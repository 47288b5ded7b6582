/*
 * Builds a dialog of a colour swatch and four 0..255 sliders, each editing one byte of the packed
 * ARGB int in color. The alpha slider is always created but is only added to the layout when
 * showAlphaSlider is set. The colour and the flag survive recreation through the saved-state
 * bundle. The listener gets the colour on OK, or onCancel from the cancel button, back or an
 * outside touch.
 */
package colordialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A plain colour picker: one slider per channel (alpha only when asked) over a swatch of the
 * colour. OK tells the listener the colour, cancel tells it so.
 */
public final class ColorPicker extends DialogFragment {
    public OnColorPickedListener listener;
    public int color = 0xFF2196F3;
    public boolean showAlphaSlider = true;
    public SeekBar[] sliders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment reads the bundle; on first creation, the values set by
        // ColorPickerBuilder or the field defaults stand.
        if (savedInstanceState != null) {
            color = savedInstanceState.getInt("color", color);
            showAlphaSlider = savedInstanceState.getBoolean("alpha", showAlphaSlider);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("color", color);
        outState.putBoolean("alpha", showAlphaSlider);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels, and it also sets the swatch height to 48 dp.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        View swatch = new View(requireContext());
        swatch.setBackgroundColor(color);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        // Channels in order alpha, red, green, blue: the shift of each in the ARGB int.
        int[] shifts = {24, 16, 8, 0};
        sliders = new SeekBar[4];
        for (int i = 0; i < 4; i++) {
            final int shift = shifts[i];
            SeekBar slider = new SeekBar(requireContext());
            slider.setMax(255);
            // Reads the channel's byte: for 0xFF2196F3, the red slider (shift 16) starts at 0x21,
            // which is 33.
            slider.setProgress(color >>> shift & 0xff);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears the channel's byte and ORs in the new value; moving green (shift 8)
                    // from 0x96 to 0x10 turns 0xFF2196F3 into 0xFF2110F3.
                    color = color & ~(0xff << shift) | progress << shift;
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[i] = slider;
            // Every slider is stored in sliders, but a hidden alpha slider never reaches the
            // layout, so alpha cannot be changed.
            if (shift != 24 || showAlphaSlider) {
                layout.addView(slider);
            }
        }
        // Without the alpha slider, the colour is forced opaque, so a starting colour with low
        // alpha still reaches the listener fully opaque.
        if (!showAlphaSlider) {
            color |= 0xFF000000;
        }
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorPicked(color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
