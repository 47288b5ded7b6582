package app.dao;

import adapters.EntityInsertAdapter;
import adapters.InsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Holds the user statements and the upsert used by UserWriteTask, all on one database.
 */
public final class UserDao {
    public final RoomDatabase database;
    public final UserEntityStatement userStatement;
    public final EntityUpsertionAdapter userOps;

    public UserDao(RoomDatabase __db) {
        this.database = __db;
        this.userStatement = new UserEntityStatement(__db, 0);
        new EntityInsertAdapter(this, __db, 2);
        // Upsert pairs insert adapter kind 10 with the kind-1 UPDATE statement.
        this.userOps = new EntityUpsertionAdapter(new InsertAdapter(this, __db, 10), new UserEntityStatement(__db, 1));
    }
}
