package dates;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers that the screens call: the current time, a formatted time, one calendar field, and
 * a date with another hour and minute.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static Date now() {
        return new Date();
    }

    /** The date in the given SimpleDateFormat pattern, for example "HH:mm". */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** One Calendar field of the date, for example Calendar.HOUR_OF_DAY (11) or MINUTE (12). */
    public static int getCalendarField(int field, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /** The same day as date at hour:minute, seconds cleared. */
    public static Date withTime(Date date, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isSameYear(Date a, Date b) {
        return getCalendarField(Calendar.YEAR, a) == getCalendarField(Calendar.YEAR, b);
    }

    public static boolean isSameDay(Date a, Date b) {
        return isSameYear(a, b) && getCalendarField(Calendar.DAY_OF_YEAR, a) == getCalendarField(Calendar.DAY_OF_YEAR, b);
    }

    public static boolean isSameWeek(Date a, Date b) {
        return weekStart(a) == weekStart(b);
    }

    private static long weekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(withTime(date, 0, 0));
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DATE, -back);
        return calendar.getTimeInMillis();
    }

    /** True when date lies before other. */
    public static boolean isBefore(Date date, Date other) {
        return date.before(other);
    }

    /** True when date lies after other. */
    public static boolean isAfter(Date date, Date other) {
        return date.after(other);
    }

    /** True when date's year is earlier than other's. */
    public static boolean isEarlierYear(Date date, Date other) {
        return getCalendarField(Calendar.YEAR, date) < getCalendarField(Calendar.YEAR, other);
    }

    /** A date and time as the chats list shows them, in the device's format. */
    public static String formatDateTime(Date date, android.content.Context context) {
        return android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }
}
