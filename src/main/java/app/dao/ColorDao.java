/*
 * Reads fake_entity_color rows through Room and holds the statement adapters as fields.
 * ColorQueryCallable drives the loader: it first collects message ids from a message cursor into a
 * LongSparseArray of empty lists. It then passes that map to loadColorsByMessageIds, which fills
 * the lists in place, and afterwards reads them back by the same keys.
 */
package app.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;
import converters.MediaFiles;
import app.model.ColorOption;

public final class ColorDao {
    /**
     * Kind 0 adapter, which deletes a row matched by color_id only.
     */
    public final ColorUpdateDeleteAdapter deleteAdapter;
    /**
     * Upsert built from a plain INSERT (kind 1) and a plain UPDATE keyed by color_id (kind 2).
     * Room's upsertion adapter tries the insert and falls back to the update when the insert hits
     * a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter upsertAdapter;
    public final RoomDatabase database;

    public final MediaFiles converter = new MediaFiles();
    /**
     * Kind 2 statement, which deletes every color row of one story_id.
     */
    public final ColorDeleteQuery deleteByStoryQuery;

    public ColorDao(RoomDatabase database) {
        super();
        this.database = database;
        new ColorInsertAdapter(database, 0);
        this.deleteAdapter = new ColorUpdateDeleteAdapter(database, 0);
        new ColorUpdateDeleteAdapter(database, 1);
        new ColorDeleteQuery(database, 0);
        new ColorDeleteQuery(database, 1);
        this.deleteByStoryQuery = new ColorDeleteQuery(database, 2);
        this.upsertAdapter = new EntityUpsertionAdapter(new ColorInsertAdapter(database, 1), new ColorUpdateDeleteAdapter(database, 2));
    }

    /**
     * Appends each matching ColorOption to the list stored under its message_id. Keys with no
     * matching rows keep their list unchanged, and an empty map returns at once.
     */
    public final void loadColorsByMessageIds(LongSparseArray colorsByMessageId) {
        if (colorsByMessageId.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bound parameters
        if (colorsByMessageId.size() > 999) {
            // Batches copy list references, not lists, so rows added during a recursive call land
            // in the caller's own lists. For 2500 keys the calls cover 999, 999 and then 502 keys,
            // and each batch is small enough to take the query path below.
            LongSparseArray batch = new LongSparseArray(999);
            int size = colorsByMessageId.size();
            int childCount = 0;
            int continuationCount = 0;
            while (childCount < size) {
                batch.put(colorsByMessageId.keyAt(childCount), (ArrayList) colorsByMessageId.valueAt(childCount));
                continuationCount++;
                childCount++;
                if (continuationCount == 999) {
                    loadColorsByMessageIds(batch);
                    batch = new LongSparseArray(999);
                    continuationCount = 0;
                }
            }
            if (continuationCount > 0) {
                loadColorsByMessageIds(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `color_id`,`color_type`,`hex_code`,`use_default`,`message_id`,`story_id`,`user_id` FROM `fake_entity_color` WHERE `message_id` IN (");
        int size2 = colorsByMessageId.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), size2 + 0);
        // SQL parameter positions are 1-based, so the key at array index 0 binds to position 1.
        int i = 1;
        for (int i2 = 0; i2 < colorsByMessageId.size(); i2++) {
            acquire.bindLong(i, colorsByMessageId.keyAt(i2));
            i += 1;
        }
        Cursor cursor = DBUtil.query(this.database, acquire, false);
        try {
            // Only message_id is looked up by name; the other values are read by positions 0 to 6,
            // which must match the SELECT column order above. If message_id is absent nothing is
            // added, and the cursor still closes in finally.
            int messageIdIndex = CursorUtil.getColumnIndex(cursor, "message_id");
            if (messageIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList arrayList2 = (ArrayList) colorsByMessageId.get(cursor.getLong(messageIdIndex), null);
                // Rows whose message_id maps to no list are skipped. Any non-zero use_default
                // reads as true.
                if (arrayList2 != null) {
                    int colorId = cursor.getInt(0);
                    String string = cursor.isNull(1) ? null : cursor.getString(1);
                    String string2 = cursor.isNull(2) ? null : cursor.getString(2);
                    boolean useDefault = false;
                    if (cursor.getInt(3) != 0) {
                        useDefault = true;
                    }
                    Integer valueOf = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                    Integer valueOf2 = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                    Integer valueOf3 = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                    arrayList2.add(new ColorOption(colorId, string, string2, useDefault, valueOf, valueOf2, valueOf3));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
