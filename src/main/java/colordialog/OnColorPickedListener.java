package colordialog;

/** Told the colour chosen in a ColorPicker, or that it was cancelled. */
public interface OnColorPickedListener {
    void onColorPicked(int color);

    void onCancel();
}
