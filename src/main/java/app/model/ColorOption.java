/*
 * Color choice for a view, built from a hex string that the constructor parses once into an int
 * color and a single-color ColorStateList. Those two are fixed at construction, so a later write
 * to hexCode does not change them.
 */
package app.model;

import android.content.res.ColorStateList;

import com.ixlefen.iwhats.models.ColorType;

import kotlin.jvm.internal.Intrinsics;

public final class ColorOption {
    public final int color;
    public final ColorStateList colorStateList;
    public final int colorId;
    public final String colorType;
    public String hexCode;
    public final boolean enabled;
    public Integer marginTop;
    public Integer marginBottom;
    public final Integer marginStart;

    public ColorOption(int colorId, String colorType, String hexCode, boolean enabled, Integer marginTop, Integer marginBottom, Integer marginStart) {
        Intrinsics.checkNotNullParameter(colorType, "colorType");
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        this.colorId = colorId;
        this.colorType = colorType;
        this.hexCode = hexCode;
        this.enabled = enabled;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginStart = marginStart;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // hexCode stops construction.
        int parsedColor = android.graphics.Color.parseColor(hexCode);
        this.color = parsedColor;
        ColorStateList valueOf = ColorStateList.valueOf(parsedColor);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(\n        color\n    )");
        this.colorStateList = valueOf;
    }

    public final ColorType getColorType() {
        return ColorType.valueOf(this.colorType);
    }

    // Bits of mask select the defaults for the arguments left out.
    public ColorOption(String colorType, String hexCode, Integer marginTop, Integer marginBottom, Integer marginStart, int mask) {
        // colorId is always 0 here, and enabled is true only when bit 8 is set; for example mask 6
        // gives a disabled BORDER_LEFT option colored #FFFFFF.
        this(0, (mask & 2) != 0 ? "BORDER_LEFT" : colorType, (mask & 4) != 0 ? "#FFFFFF" : hexCode, (mask & 8) != 0, (mask & 16) != 0 ? null : marginTop, (mask & 32) != 0 ? null : marginBottom, (mask & 64) != 0 ? null : marginStart);
    }
}
