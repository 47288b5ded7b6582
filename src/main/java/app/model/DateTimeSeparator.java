/*
 * Separator record tied to one message id, carrying an optional date, label and type string.
 * Missing values resolve to defaults when read, and identity rests only on the two ids.
 */
package app.model;

import com.ixlefen.iwhats.models.DateTimeSeparatorType;

import java.util.Date;


public final class DateTimeSeparator {
    public final int messageId;
    public final int separatorId;
    public Date date;
    public String label;
    public String typeValue;
    public boolean visible;

    public DateTimeSeparator(int separatorId, int messageId) {
        this.separatorId = separatorId;
        this.messageId = messageId;
        this.visible = true;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public final Date getDate() {
        Date date = this.date;
        // An unset date yields a fresh Date for the current moment on every call, so two reads can
        // differ.
        return date == null ? new Date() : date;
    }

    public final DateTimeSeparatorType getType() {
        String str = this.typeValue;
        if (str != null) {
            DateTimeSeparatorType fromValue = DateTimeSeparatorType.Companion.fromValue(str);
            // Both a null typeValue and a string that fromValue does not recognize fall back to
            // TODAY.
            return fromValue == null ? DateTimeSeparatorType.TODAY : fromValue;
        }
        return DateTimeSeparatorType.TODAY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateTimeSeparator)) {
            return false;
        }
        DateTimeSeparator dateTimeSeparator = (DateTimeSeparator) obj;
        // Date, label, type and visibility are left out, so changing them keeps equality and
        // hashCode stable, for example inside a HashSet.
        return this.separatorId == dateTimeSeparator.separatorId && this.messageId == dateTimeSeparator.messageId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageId) + (Integer.hashCode(this.separatorId) * 31);
    }

    public final String toString() {
        return "DateTimeSeparator(id=" + this.separatorId + ", messageId=" + this.messageId + ')';
    }
}
