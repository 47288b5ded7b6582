/*
 * Holds the RoomDatabase that ColorWriteCallable opens transactions on, plus the two adapters it
 * calls, both constructed with this DAO and that same database.
 */
package app.dao;

import adapters.InsertAdapter;
import androidx.room.RoomDatabase;

public final class ColorWriteDao {
    public final RoomDatabase database;
    public final EntityStatementAdapter deleteAdapter;
    public final InsertAdapter insertAdapter;

    public ColorWriteDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new InsertAdapter(this, __db, 8);
        this.deleteAdapter = new EntityStatementAdapter(this, __db, 2);
    }
}
