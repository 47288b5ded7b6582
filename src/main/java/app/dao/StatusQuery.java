/*
 * Runs a read on the status table as a Callable, with classId choosing between two result shapes.
 * Code 0 reads the first column of the first row as a nullable Integer, then frees both the cursor
 * and the query statement before returning. Any other code maps every row into a Status and closes
 * only the cursor, and the statement is released in finalize when classId is 1. The column reads
 * mirror StatusEntityAdapter's writes: dates go through MediaFiles.toDate, integer flags become
 * booleans, and the suggestions JSON is parsed with Gson.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import com.google.gson.Gson;
import com.ixlefen.iwhats.db.type_converters.ArrayListConverter$fromString$listType$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.model.Status;
import converters.MediaFiles;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class StatusQuery implements Callable {
    // Selects which query this task runs.
    public final int classId;
    /**
     * Owned by this task: case 0 releases it after one run, and code 1 releases it in finalize.
     */
    public final RoomSQLiteQuery statement;
    public final StatusDao dao;

    public StatusQuery(StatusDao statusDao, RoomSQLiteQuery sQLiteQuery, int i) {
        this.classId = i;
        this.dao = statusDao;
        this.statement = sQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                // false tells DBUtil not to copy the cursor, so rows are read straight from the
                // query's cursor, which must be closed here.
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    Integer num = null;
                    // No rows gives null, and a first column holding NULL also gives null; a
                    // stored 7 returns Integer 7.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                        return num;
                    }
                    return null;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Date date;
                Date date2;
                String string;
                boolean z;
                boolean z2;
                boolean z3;
                boolean z4;
                StatusDao statusDao = this.dao;
                RoomDatabase databaseConfiguration = statusDao.database;
                MediaFiles mediaFiles = statusDao.dateConverter;
                Cursor query2 = DBUtil.query(databaseConfiguration, this.statement, false);
                try {
                    // Columns are looked up by name, once before the loop, so the SELECT may list
                    // its columns in any order.
                    int columnIndex = CursorUtil.getColumnIndex(query2, "status_id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query2, "updated_at");
                    int columnIndex3 = CursorUtil.getColumnIndex(query2, "status_bar_time");
                    int columnIndex4 = CursorUtil.getColumnIndex(query2, "app_name");
                    int columnIndex5 = CursorUtil.getColumnIndex(query2, "avatar_path");
                    int columnIndex6 = CursorUtil.getColumnIndex(query2, "username");
                    int columnIndex7 = CursorUtil.getColumnIndex(query2, "status_time");
                    int columnIndex8 = CursorUtil.getColumnIndex(query2, "background_path");
                    int columnIndex9 = CursorUtil.getColumnIndex(query2, "status");
                    int columnIndex10 = CursorUtil.getColumnIndex(query2, "views");
                    int columnIndex11 = CursorUtil.getColumnIndex(query2, "status_count");
                    int columnIndex12 = CursorUtil.getColumnIndex(query2, "index");
                    int columnIndex13 = CursorUtil.getColumnIndex(query2, "duration");
                    int columnIndex14 = CursorUtil.getColumnIndex(query2, "note");
                    int columnIndex15 = CursorUtil.getColumnIndex(query2, "background_scale_type");
                    int columnIndex16 = CursorUtil.getColumnIndex(query2, "show_eye_icon");
                    int columnIndex17 = CursorUtil.getColumnIndex(query2, "show_more_button");
                    int columnIndex18 = CursorUtil.getColumnIndex(query2, "did_insert_first_suggestion");
                    int columnIndex19 = CursorUtil.getColumnIndex(query2, "suggestions");
                    int columnIndex20 = CursorUtil.getColumnIndex(query2, "show_suggestions");
                    int columnIndex21 = CursorUtil.getColumnIndex(query2, "time_ago");
                    int columnIndex22 = CursorUtil.getColumnIndex(query2, "privacy");
                    int columnIndex23 = CursorUtil.getColumnIndex(query2, "hide_subtitle");
                    int columnIndex24 = CursorUtil.getColumnIndex(query2, "subtitle");
                    // Initial capacity is the row count; an empty result returns an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i = query2.getInt(columnIndex);
                        // Each nullable column reads as null when it holds SQL NULL and otherwise
                        // by its type, and the possibly null Long then goes to toDate.
                        Long valueOf = query2.isNull(columnIndex2) ? null : Long.valueOf(query2.getLong(columnIndex2));
                        mediaFiles.getClass();
                        date = MediaFiles.toDate(valueOf);
                        Date date3 = MediaFiles.toDate(query2.isNull(columnIndex3) ? null : Long.valueOf(query2.getLong(columnIndex3)));
                        String string2 = query2.isNull(columnIndex4) ? null : query2.getString(columnIndex4);
                        String string3 = query2.isNull(columnIndex5) ? null : query2.getString(columnIndex5);
                        String string4 = query2.isNull(columnIndex6) ? null : query2.getString(columnIndex6);
                        date2 = MediaFiles.toDate(query2.isNull(columnIndex7) ? null : Long.valueOf(query2.getLong(columnIndex7)));
                        String string5 = query2.isNull(columnIndex8) ? null : query2.getString(columnIndex8);
                        String string6 = query2.isNull(columnIndex9) ? null : query2.getString(columnIndex9);
                        String string7 = query2.isNull(columnIndex10) ? null : query2.getString(columnIndex10);
                        int i2 = query2.getInt(columnIndex11);
                        int i3 = query2.getInt(columnIndex12);
                        long j = query2.getLong(columnIndex13);
                        String string8 = query2.isNull(columnIndex14) ? null : query2.getString(columnIndex14);
                        String string9 = query2.isNull(columnIndex15) ? null : query2.getString(columnIndex15);
                        // Any non-zero integer is true, so a stored 2 reads as true just like 1.
                        if (query2.getInt(columnIndex16) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (query2.getInt(columnIndex17) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (query2.getInt(columnIndex18) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        if (query2.isNull(columnIndex19)) {
                            string = null;
                        } else {
                            string = query2.getString(columnIndex19);
                        }
                        statusDao.listConverter.getClass();
                        // The anonymous ArrayListConverter$fromString$listType$1 supplies the
                        // generic list type to Gson. A NULL suggestions column passes null, for
                        // which Gson returns null.
                        ArrayList<String> arrayList2 = (ArrayList) new Gson().fromJson(string, new ArrayListConverter$fromString$listType$1().getType());
                        if (query2.getInt(columnIndex20) != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        // Argument order must match the Status constructor. The last four columns
                        // are read inline, with hide_subtitle turned into a boolean by the same
                        // non-zero rule.
                        arrayList.add(new Status(i, date, date3, string2, string3, string4, date2, string5, string6, string7, i2, i3, j, string8, string9, z, z2, z3, arrayList2, z4, query2.isNull(columnIndex21) ? null : query2.getString(columnIndex21), query2.isNull(columnIndex22) ? null : query2.getString(columnIndex22), query2.getInt(columnIndex23) != 0, query2.isNull(columnIndex24) ? null : query2.getString(columnIndex24)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the statement stays open so call() can run again
                    // on it.
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only code 1 releases the statement when the task is garbage-collected; other codes go to
        // the superclass finalize.
        switch (this.classId) {
            case 1:
                // The list query keeps its statement until this task is collected.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
