/*
 * Builds static lookup tables that turn an enum constant's ordinal into a small case number, so
 * switch statements can branch on SceneRatioType and MessageApp values. Each table is filled once,
 * when the class is first initialised. Its slots are indexed by ordinal(), the cases are numbered
 * from 1, and a slot that is never set stays 0.
 */
package app.preview;

import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.models.ratio.SceneRatioType;

import enums.EnumValues;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$ixlefen$iwhats$models$ratio$SceneRatioType;
    public static final int[] $SwitchMap$com$ixlefen$iwhats$models$MessageApp;

    static {
        int[] iArr = new int[SceneRatioType.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the other slots are still filled.
        try {
            iArr[SceneRatioType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SceneRatioType.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SceneRatioType.TIKTOK.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[SceneRatioType.IPHONE_GEN_2.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[SceneRatioType.IPHONE_GEN_1.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$com$ixlefen$iwhats$models$ratio$SceneRatioType = iArr;
        int[] iArr2 = new int[MessageApp.values().length];
        try {
            iArr2[MessageApp.WHATSAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e6) {
        }
        $SwitchMap$com$ixlefen$iwhats$models$MessageApp = iArr2;
        int[] iArr3 = new int[EnumValues.values(2).length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError e8) {
        }
    }
}
