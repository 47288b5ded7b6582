package converters;

import com.ixlefen.iwhats.models.ReceiverType;

import java.util.Date;

/**
 * The Room type converters of the database (Date as epoch milliseconds, ReceiverType by name),
 * and the file name of a message's picture.
 */
public final class MediaFiles {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public final Long dateToTimestamp(Date date) {
        return toTimestamp(date);
    }

    public static ReceiverType toReceiverType(String value) {
        return value == null ? null : ReceiverType.valueOf(value);
    }

    /** A message's picture is saved as <messageId>.png (app/messages/BitmapSaver). */
    public static String fileName(int messageId) {
        return messageId + ".png";
    }
}
