/*
 * Builds a Date for a separator from the calendar day of its date and the hour and minute of its
 * time.
 */
package com.ixlefen.iwhats.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class SeparatorKt {
    public static final Date getDateTime(Separator separator) {
        Intrinsics.checkNotNullParameter(separator, "<this>");
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are year, month and day of month, and 11 and 12 are hour of day and
        // minute; seconds are set to 0, so a time of 14:30:45 gives 14:30:00 on the day of
        // getDate.
        instance.set(getField(1, separator.getDate()), getField(2, separator.getDate()), getField(5, separator.getDate()), getField(11, separator.getTime()), getField(12, separator.getTime()), 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    private static int getField(int field, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
