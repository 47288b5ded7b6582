package app.dao;

import android.database.Cursor;

import com.bumptech.glide.FontResourceLoader;
import com.onesignal.CallDirectionParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.model.Call;
import kotlin.jvm.internal.Intrinsics;
import converters.MediaFiles;
import cursors.ThemeMode;
import persistence.SqlQuery;

/**
 * Runs a call query. Kind 0 maps every row to a Call, and any other kind reads one integer.
 */
public final class CallRecordQueryTask implements Callable {
    // 0 loads the call list, any other value reads a single integer.
    public final int kind;
    public final SqlQuery call;
    public final CallRecordDao dao;

    public CallRecordQueryTask(CallRecordDao callRecordDao, SqlQuery statement, int i) {
        this.kind = i;
        this.dao = callRecordDao;
        this.call = statement;
    }

    /**
     * Only kind 0 releases the query here, because its branch in call() leaves it unreleased.
     * Other kinds release it right after the read.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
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
                SqlQuery statement = this.call;
                CallRecordDao callRecordDao = this.dao;
                Cursor cursor = FontResourceLoader.query(callRecordDao.database, statement, false);
                try {
                    int callIdColumn = ThemeMode.getColumnIndex(cursor, "call_id");
                    int updatedAtColumn = ThemeMode.getColumnIndex(cursor, "updated_at");
                    int directionColumn = ThemeMode.getColumnIndex(cursor, "call_direction");
                    int userIdColumn = ThemeMode.getColumnIndex(cursor, "user_id");
                    int durationColumn = ThemeMode.getColumnIndex(cursor, "duration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int callId = cursor.getInt(callIdColumn);
                        // A NULL updated_at is passed on as a null Long, not as 0.
                        Long timestamp = cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn));
                        // Calling getClass() throws if the converter field is null. The conversion
                        // itself is the static toDate call.
                        callRecordDao.timeConverter.getClass();
                        Date updatedAt = MediaFiles.toDate(timestamp);
                        String directionName = cursor.isNull(directionColumn) ? null : cursor.getString(directionColumn);
                        callRecordDao.enumConverter.getClass();
                        // call_direction must be non-null before it is parsed. A NULL value stops
                        // the whole load, but the cursor is still closed.
                        Intrinsics.checkNotNullParameter(directionName, "value");
                        int direction = CallDirectionParser.parse(directionName);
                        int userId = cursor.getInt(userIdColumn);
                        // A NULL duration stays null rather than becoming 0.
                        Long duration = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                        arrayList.add(new Call(callId, updatedAt, direction, userId, duration));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                SqlQuery statement = this.call;
                Cursor cursor = FontResourceLoader.query(this.dao.database, statement, false);
                try {
                    // Null covers both "no row" and "first column is NULL".
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
