/*
 * Runs a prepared query against the call-record DAO's database and turns the cursor into a result.
 * With kind 0 the result is a list of Call objects built row by row with the DAO's converters;
 * with any other kind it is one nullable integer from the first column. The kind also decides when
 * the query is released: the integer read releases it after one run, while the list read keeps it
 * for later calls and releases it only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import com.ixlefen.iwhats.models.CallDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.model.Call;
import kotlin.jvm.internal.Intrinsics;
import converters.MediaFiles;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

public final class CallRecordQueryTask implements Callable {
    // 0 loads the call list, any other value reads a single integer.
    public final int kind;
    public final RoomSQLiteQuery call;
    public final CallRecordDao dao;

    public CallRecordQueryTask(CallRecordDao callRecordDao, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = callRecordDao;
        this.call = statement;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // The list query is not released after each run, so the same task can be called
                // again; its pooled query goes back to the pool only here.
                this.call.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomSQLiteQuery statement = this.call;
                CallRecordDao callRecordDao = this.dao;
                Cursor cursor = DBUtil.query(callRecordDao.database, statement, false);
                try {
                    // Columns are looked up by name, so the order of columns in the SELECT does
                    // not matter.
                    int callIdColumn = CursorUtil.getColumnIndex(cursor, "call_id");
                    int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int directionColumn = CursorUtil.getColumnIndex(cursor, "call_direction");
                    int userIdColumn = CursorUtil.getColumnIndex(cursor, "user_id");
                    int durationColumn = CursorUtil.getColumnIndex(cursor, "duration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int callId = cursor.getInt(callIdColumn);
                        // A NULL updated_at stays null rather than becoming zero before it reaches
                        // the date converter.
                        Long timestamp = cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn));
                        callRecordDao.timeConverter.getClass();
                        Date updatedAt = MediaFiles.toDate(timestamp);
                        String directionName = cursor.isNull(directionColumn) ? null : cursor.getString(directionColumn);
                        callRecordDao.enumConverter.getClass();
                        Intrinsics.checkNotNullParameter(directionName, "value");
                        // The stored name is matched to its enum constant and kept as the ordinal
                        // plus one, so the first declared constant becomes 1; a name with no
                        // matching constant makes valueOf throw.
                        int direction = CallDirection.valueOf(directionName).ordinal() + 1;
                        int userId = cursor.getInt(userIdColumn);
                        Long duration = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                        arrayList.add(new Call(callId, updatedAt, direction, userId, duration));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                RoomSQLiteQuery statement = this.call;
                Cursor cursor = DBUtil.query(this.dao.database, statement, false);
                try {
                    // No row or a NULL value gives null; for example an aggregate such as MAX over
                    // an empty table returns one row holding NULL, so the result is null, not 0.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
