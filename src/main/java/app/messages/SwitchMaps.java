/*
 * Builds three static int tables once, when the class loads, each mapping a slot to a small case
 * number counting up from 1. Two tables are indexed by the ordinals of MessageModifier and
 * MessageStatus. The other two are sized from q.h_2.e(3) and filled with the same numbers. A slot
 * that no entry assigns stays 0, which differs from every assigned number.
 */
package app.messages;

import com.ixlefen.iwhats.models.MessageModifier;
import com.ixlefen.iwhats.models.MessageStatus;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$ixlefen$iwhats$models$MessageModifier;
    public static final int[] $SwitchMap$com$ixlefen$iwhats$models$MessageStatus;
    public static final int[] stateMap;

    static {
        // The length comes from the array returned by q.h_2.e(3), which needs at least three
        // slots, because an out-of-range index is not caught here. Slots 0, 2 and 1 receive 1, 2
        // and 3 in that order, so the mapping is not the identity.
        int[] is = new int[q.h_2.e(3).length];
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that entry and
        // leaves its slot 0 instead of failing the static initializer.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Numbers follow the order the modifiers are listed here, not their ordinals. REACTION
        // maps to 1 and MOVE_DOWN to 20 wherever they sit in the enum.
        int[] is1 = new int[MessageModifier.values().length];
        try {
            is1[MessageModifier.REACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.REMOVE_REACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.SWAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.DELETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.COPY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.TIME_SEPARATOR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.MARK_AS_PHOTO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.MARK_AS_STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.STATUS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.REPLY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.DELETE_REPLY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.TIME.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.ADD_PHOTO_CAPTION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.EDIT_PHOTO_CAPTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.DELETE_PHOTO_CAPTION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.MASK_AS_DELETED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.COLOR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.MOVE_UP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[MessageModifier.MOVE_DOWN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixlefen$iwhats$models$MessageModifier = is1;
        // The same scheme covers the six listed statuses, SENDING 1 through CUSTOM 6; any other
        // status keeps 0.
        int[] is2 = new int[MessageStatus.values().length];
        try {
            is2[MessageStatus.SENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[MessageStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[MessageStatus.DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[MessageStatus.SEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[MessageStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[MessageStatus.CUSTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixlefen$iwhats$models$MessageStatus = is2;
        // stateMap repeats the first table's contents in a separate array, so writing into one
        // leaves the other unchanged.
        int[] is3 = new int[q.h_2.e(3).length];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is3[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is3[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        stateMap = is3;
    }
}
