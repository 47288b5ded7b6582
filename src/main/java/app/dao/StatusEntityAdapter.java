/*
 * Runs Room's delete or update of one row in fake_entity_status, with classId 0 choosing the
 * delete by status_id and any other value choosing the full-row UPDATE OR REPLACE. Room takes the
 * SQL from createQuery and calls bind for each entity. bind casts the object to Status, and
 * bindStatus switches on classId again to bind either the key alone or 24 column values plus the
 * WHERE key. The converters come from the shared StatusDao.
 */
package app.dao;

import com.google.gson.Gson;

import app.model.Status;
import converters.MediaFiles;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatusEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a status, any other value updates it.
    public final int classId;
    /**
     * Source of the date and list converters. They are only checked for null here, since the
     * conversions use a static MediaFiles call or a new Gson.
     */
    public final StatusDao dao;

    public StatusEntityAdapter(StatusDao statusDao, RoomDatabase databaseConfiguration, int i) {
        super(databaseConfiguration);
        this.classId = i;
        this.dao = statusDao;
    }

    @Override
    public final String createQuery() {
        String str;
        // The placeholder order in the update string is the contract bindStatus follows. The
        // update rewrites status_id with the same id it matches in WHERE, and OR REPLACE lets
        // SQLite drop any other row that would collide on a uniqueness constraint.
        switch (this.classId) {
            case 0:
                str = "DELETE FROM `fake_entity_status` WHERE `status_id` = ?";
                break;
            default:
                str = "UPDATE OR REPLACE `fake_entity_status` SET `status_id` = ?,`updated_at` = ?,`status_bar_time` = ?,`app_name` = ?,`avatar_path` = ?,`username` = ?,`status_time` = ?,`background_path` = ?,`status` = ?,`views` = ?,`status_count` = ?,`index` = ?,`duration` = ?,`note` = ?,`background_scale_type` = ?,`show_eye_icon` = ?,`show_more_button` = ?,`did_insert_first_suggestion` = ?,`suggestions` = ?,`show_suggestions` = ?,`time_ago` = ?,`privacy` = ?,`hide_subtitle` = ?,`subtitle` = ? WHERE `status_id` = ?";
                break;
        }
        return str;
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // Both branches are identical because bindStatus makes the delete-or-update choice itself.
        // A non-Status object throws ClassCastException.
        switch (this.classId) {
            case 0:
                bindStatus(sQLiteStatement, (Status) obj);
                return;
            default:
                bindStatus(sQLiteStatement, (Status) obj);
                return;
        }
    }

    /**
     * Position n is the n-th column in the update's SET list. For example, 3 is status_bar_time
     * from expiresDate, 5 is avatar_path from caption, and 14 is note from audio. Position 25
     * repeats statusId for the WHERE clause.
     */
    public final void bindStatus(SupportSQLiteStatement sQLiteStatement, Status status) {
        switch (this.classId) {
            case 0:
                sQLiteStatement.bindLong(1, (long) status.statusId);
                return;
            default:
                sQLiteStatement.bindLong(1, (long) status.statusId);
                StatusDao statusDao = this.dao;
                // getClass() only throws if dateConverter is null; the conversion is a static
                // MediaFiles call, and a null result becomes NULL.
                statusDao.dateConverter.getClass();
                Long timestamp = MediaFiles.toTimestamp(status.updatedDate);
                if (timestamp == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(2, timestamp);
                }
                statusDao.dateConverter.getClass();
                Long timestamp2 = MediaFiles.toTimestamp(status.expiresDate);
                if (timestamp2 == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindLong(3, timestamp2);
                }
                String str = status.appName;
                if (str == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindString(4, str);
                }
                String str2 = status.caption;
                if (str2 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, str2);
                }
                String str3 = status.username;
                if (str3 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str3);
                }
                // No converter check precedes this third conversion; it calls the same static
                // method and binds NULL when the result is null.
                Long timestamp3 = MediaFiles.toTimestamp(status.viewedDate);
                if (timestamp3 == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindLong(7, timestamp3);
                }
                String str4 = status.mediaPath;
                if (str4 == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindString(8, str4);
                }
                String str5 = status.status;
                if (str5 == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindString(9, str5);
                }
                String str6 = status.views;
                if (str6 == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindString(10, str6);
                }
                // viewCount, position and durationMillis are bound directly as integers, with no
                // null case.
                sQLiteStatement.bindLong(11, (long) status.viewCount);
                sQLiteStatement.bindLong(12, (long) status.position);
                sQLiteStatement.bindLong(13, status.durationMillis);
                String str7 = status.audio;
                if (str7 == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindString(14, str7);
                }
                String str8 = status.backgroundScale;
                if (str8 == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindString(15, str8);
                }
                // Booleans are stored as 1 or 0.
                sQLiteStatement.bindLong(16, status.isMuted ? 1 : 0);
                sQLiteStatement.bindLong(17, status.isViewed ? 1 : 0);
                sQLiteStatement.bindLong(18, status.isMine ? 1 : 0);
                statusDao.listConverter.getClass();
                // viewers is written to the suggestions column as JSON text from a new Gson
                // instance on each call, and listConverter is touched only for its null check.
                // StatusQuery parses this column back with Gson and a list type.
                String json = new Gson().toJson(status.viewers);
                if (json == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindString(19, json);
                }
                sQLiteStatement.bindLong(20, status.allowReplies ? 1 : 0);
                String str9 = status.text;
                if (str9 == null) {
                    sQLiteStatement.bindNull(21);
                } else {
                    sQLiteStatement.bindString(21, str9);
                }
                String str10 = status.privacy;
                if (str10 == null) {
                    sQLiteStatement.bindNull(22);
                } else {
                    sQLiteStatement.bindString(22, str10);
                }
                sQLiteStatement.bindLong(23, status.isPinned ? 1 : 0);
                String str11 = status.subtitle;
                if (str11 == null) {
                    sQLiteStatement.bindNull(24);
                } else {
                    sQLiteStatement.bindString(24, str11);
                }
                sQLiteStatement.bindLong(25, (long) status.statusId);
                return;
        }
    }
}
