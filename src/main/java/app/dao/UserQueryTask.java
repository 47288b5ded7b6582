/*
 * Runs a prepared query on the user DAO's database and maps the cursor to the result its kind asks
 * for: one User or null, one nullable integer, or a list of Users in cursor order. Rows become
 * User objects column by column, with NULL text kept as null and integer flags read as booleans.
 * Kinds 0 and 1 release their pooled query right after their single run; kinds 2 and 3 keep it so
 * the task can be called again, and release it in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.User;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

public final class UserQueryTask implements Callable {
    // 0 loads one user, 1 reads a single integer, 2 and above load a user list.
    public final int kind;
    public final RoomSQLiteQuery call;
    public final UserDao dao;

    public UserQueryTask(UserDao userDao, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = userDao;
        this.call = statement;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                // A list task may run many times, so its query is returned to the pool only when
                // the task itself is collected.
                this.call.release();
                return;
            case 3:
                this.call.release();
                return;
            default:
                // Kinds 0 and 1 have already released their query in call(), so here only the
                // default finalize runs.
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomSQLiteQuery statement = this.call;
                UserDao userDao = this.dao;
                Cursor cursor = DBUtil.query(userDao.database, statement, false);
                try {
                    // Column indexes are looked up by name once, before the row is read, so the
                    // SELECT can list columns in any order.
                    int userIdColumn = CursorUtil.getColumnIndex(cursor, "user_id");
                    int colorColumn = CursorUtil.getColumnIndex(cursor, "color");
                    int isYourColumn = CursorUtil.getColumnIndex(cursor, "is_your");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = CursorUtil.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = CursorUtil.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = CursorUtil.getColumnIndex(cursor, "is_male");
                    // Only the first row is read; when the query matches nothing, moveToFirst
                    // fails and the result is null. A flag column holding 2 or any other nonzero
                    // value reads as true.
                    return cursor.moveToFirst() ? new User(cursor.getInt(userIdColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getInt(isYourColumn) != 0, cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn), cursor.getInt(isVerifiedColumn) != 0, cursor.isNull(avatarPathColumn) ? null : cursor.getString(avatarPathColumn), cursor.getInt(isMaleColumn) != 0) : null;
                } finally {
                    cursor.close();
                    // Releasing here returns the one-shot query to Room's pool after the cursor is
                    // closed, whether the read succeeded or threw.
                    statement.release();
                }
            }
            case 1: {
                RoomSQLiteQuery statement = this.call;
                Cursor cursor = DBUtil.query(this.dao.database, statement, false);
                try {
                    // An empty cursor and a NULL first column both give null, so the two cases
                    // look the same to the caller; an integer result is boxed.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 2:
                // Kinds 2 and 3 share loadUsers, which builds the whole list and leaves the query
                // unreleased.
                return loadUsers();
            default:
                return loadUsers();
        }
    }

    /**
     * Both branches use the same row mapping, one for kind 2 and one for every other kind; each
     * closes its cursor but leaves the query for finalize.
     */
    public final ArrayList loadUsers() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.call;
        UserDao userDao = this.dao;
        switch (kind) {
            case 2: {
                Cursor cursor = DBUtil.query(userDao.database, statement, false);
                try {
                    int userIdColumn = CursorUtil.getColumnIndex(cursor, "user_id");
                    int colorColumn = CursorUtil.getColumnIndex(cursor, "color");
                    int isYourColumn = CursorUtil.getColumnIndex(cursor, "is_your");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = CursorUtil.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = CursorUtil.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = CursorUtil.getColumnIndex(cursor, "is_male");
                    // The list is sized to the row count up front; an empty result gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so each row is visited once, in the
                    // order the query returns them, for example ascending user_id for the observed
                    // list.
                    while (cursor.moveToNext()) {
                        arrayList.add(new User(cursor.getInt(userIdColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getInt(isYourColumn) != 0, cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn), cursor.getInt(isVerifiedColumn) != 0, cursor.isNull(avatarPathColumn) ? null : cursor.getString(avatarPathColumn), cursor.getInt(isMaleColumn) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(userDao.database, statement, false);
                try {
                    int userIdColumn = CursorUtil.getColumnIndex(cursor, "user_id");
                    int colorColumn = CursorUtil.getColumnIndex(cursor, "color");
                    int isYourColumn = CursorUtil.getColumnIndex(cursor, "is_your");
                    int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = CursorUtil.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = CursorUtil.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = CursorUtil.getColumnIndex(cursor, "is_male");
                    // Same mapping as the kind 2 branch, so a change to the User columns has to be
                    // made in both branches and in the single-user read of call().
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList2.add(new User(cursor.getInt(userIdColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getInt(isYourColumn) != 0, cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn), cursor.getInt(isVerifiedColumn) != 0, cursor.isNull(avatarPathColumn) ? null : cursor.getString(avatarPathColumn), cursor.getInt(isMaleColumn) != 0));
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
