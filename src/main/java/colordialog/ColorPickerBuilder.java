package colordialog;

/** Builds a ColorPicker that opens on {@link #color}. */
public final class ColorPickerBuilder {
    public int color = 0xFF2196F3;
    public boolean showAlphaSlider = true;

    public ColorPicker build() {
        ColorPicker picker = new ColorPicker();
        picker.color = color;
        picker.showAlphaSlider = showAlphaSlider;
        return picker;
    }
}
