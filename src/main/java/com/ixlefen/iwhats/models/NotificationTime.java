/*
 * Preset notification times, each turned into a localized label by title. Three constants use a
 * fixed string resource, and the four minute-based ones fill a shared ago_format pattern with
 * their minute count.
 */
package com.ixlefen.iwhats.models;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public enum NotificationTime {
    YESTERDAY,
    NOW,
    ONE_MINUTE_AGO,
    TWO_MINUTE_AGO,
    THREE_MINUTE_AGO,
    FIVE_MINUTE_AGO,
    CUSTOM;

    public final String title(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Branches on the ordinal, so reordering the constants would change which label each one
        // gets.
        int ordinal = ordinal();
        if (ordinal == 0) {
            String string = context.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.yesterday)");
            return string;
        } else if (ordinal == 1) {
            String string2 = context.getString(R.string.now);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.now)");
            return string2;
        } else if (ordinal == 2) {
            String string3 = context.getString(R.string.ago_format);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.ago_format)");
            // Arrays.copyOf builds a one-element argument array, so the pattern receives the
            // single value 1 and ONE_MINUTE_AGO, at ordinal 2, reads as the pattern filled with 1;
            // formatting uses the default locale.
            String format = String.format(string3, Arrays.copyOf(new Object[]{1}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else if (ordinal == 3) {
            String string4 = context.getString(R.string.ago_format);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.ago_format)");
            String format2 = String.format(string4, Arrays.copyOf(new Object[]{2}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            return format2;
        } else if (ordinal == 4) {
            String string5 = context.getString(R.string.ago_format);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.ago_format)");
            String format3 = String.format(string5, Arrays.copyOf(new Object[]{3}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            return format3;
        } else if (ordinal == 5) {
            String string6 = context.getString(R.string.ago_format);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.ago_format)");
            // FIVE_MINUTE_AGO, at ordinal 5, passes 5, so across ordinals 2 to 5 the counts run 1,
            // 2, 3, 5.
            String format4 = String.format(string6, Arrays.copyOf(new Object[]{5}, 1));
            Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
            return format4;
        } else if (ordinal == 6) {
            String string7 = context.getString(R.string.custom);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.custom)");
            return string7;
        } else {
            // Unreachable for the seven current constants, whose ordinals run from 0 to 6.
            throw new NoWhenBranchMatchedException();
        }
    }
}
