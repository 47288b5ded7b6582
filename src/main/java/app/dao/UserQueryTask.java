package app.dao;

import android.database.Cursor;

import com.bumptech.glide.FontResourceLoader;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.User;
import cursors.ThemeMode;
import persistence.SqlQuery;

/**
 * Runs a query against the user table and maps the result. The query's shape must match the kind:
 * one user, one integer, or a list of users.
 */
public final class UserQueryTask implements Callable {
    // 0 loads one user, 1 reads a single integer, 2 and above load a user list.
    public final int kind;
    public final SqlQuery call;
    public final UserDao dao;

    public UserQueryTask(UserDao userDao, SqlQuery statement, int i) {
        this.kind = i;
        this.dao = userDao;
        this.call = statement;
    }

    /**
     * Kinds 2 and 3 release the query only here, because loadUsers closes the cursor but never
     * releases the query. Kinds 0 and 1 release it at the end of call() instead.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                this.call.release();
                return;
            case 3:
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
                UserDao userDao = this.dao;
                Cursor cursor = FontResourceLoader.query(userDao.database, statement, false);
                try {
                    // Columns are looked up by name, so the order of columns in the SELECT does
                    // not matter.
                    int userIdColumn = ThemeMode.getColumnIndex(cursor, "user_id");
                    int colorColumn = ThemeMode.getColumnIndex(cursor, "color");
                    int isYourColumn = ThemeMode.getColumnIndex(cursor, "is_your");
                    int nameColumn = ThemeMode.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = ThemeMode.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = ThemeMode.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = ThemeMode.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = ThemeMode.getColumnIndex(cursor, "is_male");
                    // Only the first row is read, and an empty result gives null. Integer flags
                    // map non-zero to true. Nullable text columns stay null rather than becoming
                    // empty strings.
                    return cursor.moveToFirst() ? new User(cursor.getInt(userIdColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getInt(isYourColumn) != 0, cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn), cursor.getInt(isVerifiedColumn) != 0, cursor.isNull(avatarPathColumn) ? null : cursor.getString(avatarPathColumn), cursor.getInt(isMaleColumn) != 0) : null;
                } finally {
                    // Both steps run even when mapping throws. The cursor is closed before its
                    // query is released.
                    cursor.close();
                    statement.release();
                }
            }
            case 1: {
                SqlQuery statement = this.call;
                Cursor cursor = FontResourceLoader.query(this.dao.database, statement, false);
                try {
                    // Null covers both "no row" and "first column is NULL", so callers cannot tell
                    // these two cases apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Kind 2 and every higher kind take the same list path.
            case 2:
                return loadUsers();
            default:
                return loadUsers();
        }
    }

    public final ArrayList loadUsers() {
        int kind = this.kind;
        SqlQuery statement = this.call;
        UserDao userDao = this.dao;
        switch (kind) {
            case 2: {
                Cursor cursor = FontResourceLoader.query(userDao.database, statement, false);
                try {
                    int userIdColumn = ThemeMode.getColumnIndex(cursor, "user_id");
                    int colorColumn = ThemeMode.getColumnIndex(cursor, "color");
                    int isYourColumn = ThemeMode.getColumnIndex(cursor, "is_your");
                    int nameColumn = ThemeMode.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = ThemeMode.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = ThemeMode.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = ThemeMode.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = ThemeMode.getColumnIndex(cursor, "is_male");
                    // The list is sized to the row count. An empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new User(cursor.getInt(userIdColumn), cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn), cursor.getInt(isYourColumn) != 0, cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn), cursor.getInt(isVerifiedColumn) != 0, cursor.isNull(avatarPathColumn) ? null : cursor.getString(avatarPathColumn), cursor.getInt(isMaleColumn) != 0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. The query stays unreleased until finalize.
                    cursor.close();
                }
            }
            // This branch matches kind 2 exactly, which is how kind 3 and above get the same
            // mapping.
            default: {
                Cursor cursor = FontResourceLoader.query(userDao.database, statement, false);
                try {
                    int userIdColumn = ThemeMode.getColumnIndex(cursor, "user_id");
                    int colorColumn = ThemeMode.getColumnIndex(cursor, "color");
                    int isYourColumn = ThemeMode.getColumnIndex(cursor, "is_your");
                    int nameColumn = ThemeMode.getColumnIndex(cursor, "name");
                    int phoneNumberColumn = ThemeMode.getColumnIndex(cursor, "phone_number");
                    int isVerifiedColumn = ThemeMode.getColumnIndex(cursor, "is_verified");
                    int avatarPathColumn = ThemeMode.getColumnIndex(cursor, "avatar_path");
                    int isMaleColumn = ThemeMode.getColumnIndex(cursor, "is_male");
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
