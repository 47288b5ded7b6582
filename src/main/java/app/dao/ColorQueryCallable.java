/*
 * Runs one prepared Room query on call() and maps its cursor to a list, with kind choosing the
 * shape. Kinds 0 and 1 turn fake_entity_color rows into ColorOption objects, and kind 1 does so
 * inside a transaction. Any other kind turns message rows into MessageWrapper objects, each
 * holding a Message and its colors. The message branch reads the cursor twice: the first pass
 * gathers distinct message ids into a LongSparseArray of empty lists,
 * ColorDao.loadColorsByMessageIds fills them in place, and the second pass builds the messages and
 * attaches each list by id.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.MediaFiles;
import app.model.ColorOption;
import app.model.Message;
import app.relation.MessageWrapper;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ColorQueryCallable implements Callable {
    /**
     * 0 is a plain color query, 1 is a color query in a transaction, and any other value is a
     * message query with colors.
     */
    public final int kind;

    public final RoomSQLiteQuery statement;
    public final ColorDao dao;

    public ColorQueryCallable(ColorDao _dao, RoomSQLiteQuery _statement, int i) {
        this.kind = i;
        this.dao = _dao;
        this.statement = _statement;
    }

    /**
     * The element type depends on kind: ColorOption for 0 and 1, MessageWrapper otherwise. Kind 0
     * and the default release the statement in finally, so a callable of those kinds should be
     * called only once.
     */
    public final ArrayList query() {
        switch (this.kind) {
            case 0:
                ColorDao _dao = this.dao;
                Cursor cursor = DBUtil.query(_dao.database,  this.statement, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if any of the seven
                    // entity columns is missing from the result. Each column is found by name, so
                    // the SELECT may list them in any order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "color_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "color_type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "hex_code");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "use_default");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    // Sized from the row count so the list does not regrow while rows are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        boolean useDefault = false;
                        if (cursor.getInt(columnIndexOrThrow4) != 0) {
                            useDefault = true;
                        }
                        // Nullable integer columns stay null instead of defaulting to 0, matching
                        // the nulls the adapters bind.
                        Integer valueOf = cursor.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow5));
                        Integer valueOf2 = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                        Integer valueOf3 = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                        arrayList.add(new ColorOption(i, string, string2, useDefault, valueOf, valueOf2, valueOf3));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Returning the statement to Room's pool here means this callable cannot run
                    // its query again.
                    this.statement.release();
                }
            // Same row mapping as case 0, but run between database.beginTransaction() and database.endTransaction().
            case 1:
                RoomDatabase database = this.dao.database;
                // The transaction wraps the whole read. setTransactionSuccessful is reached only
                // after every row is mapped, and endTransaction in the outer finally ends the
                // transaction either way.
                database.beginTransaction();
                try {
                    Cursor cursor2 = DBUtil.query(database, this.statement, false);
                    try {
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "color_id");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "color_type");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "hex_code");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "use_default");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "message_id");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "story_id");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "user_id");
                        ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            int i2 = cursor2.getInt(columnIndexOrThrow8);
                            String string3 = cursor2.isNull(columnIndexOrThrow9) ? null : cursor2.getString(columnIndexOrThrow9);
                            String string4 = cursor2.isNull(columnIndexOrThrow10) ? null : cursor2.getString(columnIndexOrThrow10);
                            boolean useDefault2 = false;
                            if (cursor2.getInt(columnIndexOrThrow11) != 0) {
                                useDefault2 = true;
                            }
                            Integer valueOf4 = cursor2.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow12));
                            Integer valueOf5 = cursor2.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow13));
                            Integer valueOf6 = cursor2.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow14));
                            arrayList2.add(new ColorOption(i2, string3, string4, useDefault2, valueOf4, valueOf5, valueOf6));
                        }
                        database.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        // Unlike kind 0, this branch closes the cursor but does not release the
                        // statement; finalize does that for kind 1.
                        cursor2.close();
                    }
                } finally {
                    database.endTransaction();
                }
            default:
                // maybeCopy is true only here, so Room may copy a windowed cursor that does not
                // fit its window into an in-memory cursor before both passes read it.
                Cursor cursor3 = DBUtil.query(this.dao.database,this.statement, true);
                try {
                    // All 27 columns must exist in the result or getColumnIndexOrThrow throws.
                    // They are looked up by name, so the SELECT order does not matter.
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor3, "message_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor3, "message_index");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor3, "user_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor3, "story_id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor3, "content");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor3, "additional_content");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_photo");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_system");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_reply_status");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor3, "status_content");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor3, "status_owner_id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor3, "mark_as_sticker");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor3, "giphy_media_id");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_audio");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_listened");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor3, "status");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor3, "custom_status");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor3, "reply_message_id");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor3, "date_time");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor3, "assigned_emoji");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor3, "mask_as_deleted");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_missed_call");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_missed_video_call");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_send_contact");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_whatsapp_account");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_unread_messages_separator");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor3, "reaction");
                    // One list per distinct message_id. For rows with ids 5, 5 and 7 the map ends
                    // as {5: [], 7: []}, and both id-5 messages later receive the same list
                    // object.
                    LongSparseArray colorsByMessageId = new LongSparseArray();
                    while (cursor3.moveToNext()) {
                        long messageId = cursor3.getLong(columnIndexOrThrow15);
                        // The null check keeps a repeated id from replacing the list already
                        // stored for it.
                        if (((ArrayList) colorsByMessageId.get(messageId, null)) == null) {
                            colorsByMessageId.put(messageId, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row so the second loop's moveToNext starts at
                    // row 0; without this the second loop would see no rows.
                    cursor3.moveToPosition(-1);
                    // Must run between the two passes: it fills the map's lists, which the second
                    // pass then attaches to messages.
                    this.dao.loadColorsByMessageIds(colorsByMessageId);
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        // The id read here as int is the same column that keys the map as long.
                        int i3 = cursor3.getInt(columnIndexOrThrow15);
                        int i4 = cursor3.getInt(columnIndexOrThrow16);
                        // Message is built from message_id and message_index, and the other fields
                        // are set from columns found above. Changing a field's source means
                        // changing its column index lookup too.
                        Message message = new Message(i3, i4);
                        message.direction = cursor3.getInt(columnIndexOrThrow17);
                        message.mediaType = cursor3.getInt(columnIndexOrThrow18);
                        message.setPath(cursor3.isNull(columnIndexOrThrow19) ? null : cursor3.getString(columnIndexOrThrow19));
                        message.externalDir = cursor3.isNull(columnIndexOrThrow20) ? null : cursor3.getString(columnIndexOrThrow20);
                        boolean isSeparator = false;
                        message.isInternal = cursor3.getInt(columnIndexOrThrow21) != 0;
                        message.isSaved = cursor3.getInt(columnIndexOrThrow22) != 0;
                        message.isExternal = cursor3.getInt(columnIndexOrThrow23) != 0;
                        message.mediaName = cursor3.isNull(columnIndexOrThrow24) ? null : cursor3.getString(columnIndexOrThrow24);
                        message.progress = cursor3.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(cursor3.getInt(columnIndexOrThrow25));
                        message.isComplete = cursor3.getInt(columnIndexOrThrow26) != 0;
                        message.mediaUrl = cursor3.isNull(columnIndexOrThrow27) ? null : cursor3.getString(columnIndexOrThrow27);
                        message.isHidden = cursor3.getInt(columnIndexOrThrow28) != 0;
                        message.isForwarded = cursor3.getInt(columnIndexOrThrow29) != 0;
                        message.statusName = cursor3.isNull(columnIndexOrThrow30) ? null : cursor3.getString(columnIndexOrThrow30);
                        message.quotedText = cursor3.isNull(columnIndexOrThrow31) ? null : cursor3.getString(columnIndexOrThrow31);
                        message.quotedMessageId = cursor3.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursor3.getInt(columnIndexOrThrow32));
                        // date_time reaches MediaFiles.fromTimestamp as a nullable Long, with SQL
                        // NULL passed as null.
                        message.updatedDate = MediaFiles.fromTimestamp(cursor3.isNull(columnIndexOrThrow33) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow33)));
                        message.text = cursor3.isNull(columnIndexOrThrow34) ? null : cursor3.getString(columnIndexOrThrow34);
                        message.isRead = cursor3.getInt(columnIndexOrThrow35) != 0;
                        message.isPinned = cursor3.getInt(columnIndexOrThrow36) != 0;
                        message.isFavorite = cursor3.getInt(columnIndexOrThrow37) != 0;
                        message.hasExternalThumb = cursor3.getInt(columnIndexOrThrow38) != 0;
                        message.isVisible = cursor3.getInt(columnIndexOrThrow39) != 0;
                        // Any non-zero is_unread_messages_separator sets isLocked to true.
                        if (cursor3.getInt(columnIndexOrThrow40) != 0) {
                            isSeparator = true;
                        }
                        message.isLocked = isSeparator;
                        message.caption = cursor3.isNull(columnIndexOrThrow41) ? null : cursor3.getString(columnIndexOrThrow41);
                        // Looked up again by the same id. The fresh empty list only covers a map
                        // miss, so every wrapper gets a non-null color list.
                        ArrayList arrayList4 = (ArrayList) colorsByMessageId.get(cursor3.getLong(columnIndexOrThrow15), null);
                        if (arrayList4 == null) {
                            arrayList4 = new ArrayList();
                        }
                        arrayList3.add(new MessageWrapper(message, arrayList4));
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                    // As in kind 0, the statement goes back to the pool here.
                    this.statement.release();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return query();

            case 1:
                return query();

            default:
                return query();

        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                break;
        }
    }
}
