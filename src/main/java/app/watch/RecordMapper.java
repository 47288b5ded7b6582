/*
 * Maps records to and from ContentValues for the table named by getTableName.
 */
package app.watch;

import android.content.ContentValues;

public interface RecordMapper {
    public String getTableName();
    public ContentValues toContentValues(Object record);
    public Object fromContentValues(ContentValues record);
}
