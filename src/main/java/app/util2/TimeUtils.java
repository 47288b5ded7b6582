/*
 * Static date and duration helpers built on three shared SimpleDateFormat patterns: year-month,
 * full date-time, and a digits-only stamp down to milliseconds.
 */
package app.util2;

import com.bumptech.glide.c_2;

import common.AdFrequency;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeUtils {
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public static int timeDiffFromNow(long millis) {
        try {
            // The current time goes through c_2.a0, is cut to its first 10 characters, then back
            // through c_2.Z; the absolute gap to millis is cast to int, and any exception gives
            // -1.
            String now = c_2.a0(System.currentTimeMillis());
            if (now.length() > 10) {
                now = now.substring(0, 10);
            }
            return (int) Math.abs(c_2.Z(now) - millis);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatDuration(long millis) {
        String sign = "";
        if (millis < 0) {
            sign = "-";
        }
        // The sign is kept apart and the rest uses the absolute value: 3723500 gives 1:02:03,
        // while -65000 has no hours and gives -01:05.
        long totalSeconds = Math.abs(millis) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        }
        return String.format(Locale.getDefault(), "%s%02d:%02d", sign, Long.valueOf(minutes), Long.valueOf(seconds));
    }

    public static String appendTimestamp(String str) {
        // Appends the current local time as 17 digits, yyyyMMddHHmmssSSS, to str.
        return AdFrequency.newBuilder(str).append(fileNameFormat.format(Long.valueOf(System.currentTimeMillis()))).toString();
    }
}
