package com.ixlefen.iwhats.models.ratio;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixlefen.iwhats.R;

/**
 * The preview's frame ratio. The story stores the constant's name (Story.sceneRatio, "DEFAULT" for a
 * new story); the ratio sheet lists the constants in declaration order, one row per value.
 */
public enum SceneRatioType {
    DEFAULT(0, R.string.scene_ratio_full_screen, R.drawable.ic_ratio_full_screen),
    SQUARE(1, R.string.scene_ratio_1_1, R.drawable.ic_ratio_1_1),
    TIKTOK(2, R.string.scene_ratio_9_16, R.drawable.ic_ratio_9_16),
    IPHONE_GEN_2(3, R.string.scene_ratio_414_896, R.drawable.ic_ratio_414_896),
    IPHONE_GEN_1(4, R.string.scene_ratio_375_667, R.drawable.ic_ratio_375_667);

    /** The preview frame's names for the same constants (PreviewCallback). */
    public static final SceneRatioType FULL_SCREEN = DEFAULT;
    public static final SceneRatioType RATIO_1_1 = SQUARE;
    public static final SceneRatioType RATIO_9_16 = TIKTOK;
    public static final SceneRatioType RATIO_414_896 = IPHONE_GEN_2;
    public static final SceneRatioType RATIO_375_667 = IPHONE_GEN_1;

    public static final Companion Companion = new Companion();

    private final int value;
    private final int stringRes;
    private final int drawableRes;

    SceneRatioType(int value, int stringRes, int drawableRes) {
        this.value = value;
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
    }

    public final int getValue() {
        return value;
    }

    public final int getStringRes() {
        return stringRes;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final Drawable drawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The constant whose value is given; an unknown value gives DEFAULT. */
        public final SceneRatioType fromValue(int value) {
            for (SceneRatioType type : SceneRatioType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DEFAULT;
        }
    }
}
