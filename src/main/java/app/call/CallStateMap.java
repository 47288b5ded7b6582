/*
 * Maps each CallState constant's ordinal to a fixed case number from 1 to 7, for switch statements
 * over the enum. Slots for constants that are not listed stay 0. Each assignment sits in its own
 * try, so a constant missing at run time raises NoSuchFieldError and leaves only its own slot at
 * 0.
 */
package app.call;

import com.ixlefen.iwhats.models.CallState;

public abstract class CallStateMap
{
    public static final int[] $SwitchMap$com$ixlefen$iwhats$models$CallState;

    static {
        // The array is sized from values() so every ordinal has a slot, including constants this
        // table does not name.
        int[] is = new int[CallState.values().length];
        try {
            is[CallState.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.HIDE_TUTORIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.CALLING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.DECLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.ACCEPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.ACCEPT_ENDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[CallState.ENDING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixlefen$iwhats$models$CallState = is;
    }
}
