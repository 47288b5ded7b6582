/*
 * Exposes suspend-style reads and writes for rows of fake_entity_user, each wrapped in a Callable
 * task run by Room's coroutine helper, plus a LiveData list. Reads go through UserQueryTask with
 * kind 0, 1 or 2, and writes through UserWriteTask, which uses the userStatement delete adapter or
 * the userOps insert-or-update pair held here.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import adapters.EntityInsertAdapter;
import app.model.User;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import adapters.InsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

public final class UserDao {
    public final RoomDatabase database;
    public final UserEntityStatement userStatement;
    public final EntityUpsertionAdapter userOps;

    public UserDao(RoomDatabase __db) {
        this.database = __db;
        this.userStatement = new UserEntityStatement(__db, 0);
        new EntityInsertAdapter(this, __db, 2);
        this.userOps = new EntityUpsertionAdapter(new InsertAdapter(this, __db, 10), new UserEntityStatement(__db, 1));
    }

    // The DAO methods that app.dao2.FakeEntityUserDao calls.

    public final Object getCurrentMaxUserId(Continuation<? super Integer> continuation) {
        // MAX over an empty table yields NULL, which the kind 1 task returns as null rather than
        // 0; the cancellation signal lets the running query stop with the coroutine.
        return CoroutinesRoom.execute(this.database, false, new android.os.CancellationSignal(), new UserQueryTask(this, RoomSQLiteQuery.acquire("SELECT MAX(user_id) FROM fake_entity_user", 0), 1), continuation);
    }

    public final Object getUserById(int userId, Continuation<? super User> continuation) {
        // The one placeholder is bound at index 1; an id with no row gives null, since the kind 0
        // task returns null when the cursor is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_user WHERE user_id = ?", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.execute(this.database, false, new android.os.CancellationSignal(), new UserQueryTask(this, query, 0), continuation);
    }

    /** Inserts the user, or updates the row of the same id. */
    public final Object insert(User user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UserWriteTask(this, user, 1), continuation);
    }

    /** Deletes the user row. */
    public final Object delete(User user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UserWriteTask(this, user, 0), continuation);
    }

    public final LiveData<List<User>> observeAllUsers() {
        // The LiveData reruns the same kind 2 task whenever fake_entity_user is invalidated, so
        // that task keeps its query until finalize instead of releasing it after each run.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"fake_entity_user"}, false, new UserQueryTask(this, RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_user ORDER BY user_id", 0), 2));
    }
}
