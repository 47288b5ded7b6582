/*
 * Runs one single-parameter statement chosen by kind: kind 0 executes the call-record DAO's
 * settingInserter, kind 1 the color DAO's deleteByStoryQuery, and other kinds trim the vision_data
 * table of a VisionDataSource. The owner object is cast to the type each kind expects. The DAO
 * kinds borrow a pooled statement, bind the value, execute it inside a transaction and hand the
 * statement back; run() repeats the two DAO branches for a Unit result.
 */
package app.dao;

import android.database.SQLException;

import java.util.concurrent.Callable;

import app.watch.ObserverException;
import app.watch.VisionDataSource;
import app.watch.VisionDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VisionDataCleanupTask implements Callable {
    public final int kind;
    public final Object owner;
    public final int value;

    /**
     * The arguments are not in field order: the first is the bound value, the second the kind.
     */
    public VisionDataCleanupTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.value = i;
    }

    @Override
    public final Object call() throws ObserverException {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Object obj = this.owner;
        switch (i) {
            case 0:
                CallRecordDao callRecordDao = (CallRecordDao) obj;
                SharedSQLiteStatement statementPool = callRecordDao.settingInserter;
                // The statement comes from the adapter's shared pool, so it must be released after
                // use; the finally block below does that even when execution throws.
                SupportSQLiteStatement statement = statementPool.acquire();
                // The value fills the statement's first placeholder, at index 1.
                statement.bindLong(1, value);
                RoomDatabase databaseConfiguration = callRecordDao.database;
                databaseConfiguration.beginTransaction();
                try {
                    statement.execute();
                    ((CallRecordDao) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration.endTransaction();
                    // The statement goes back to the pool after the transaction ends, on both the
                    // success and the failure path.
                    statementPool.release(statement);
                }
            case 1:
                ColorDao colorDao = (ColorDao) obj;
                SharedSQLiteStatement statementPool2 = colorDao.deleteByStoryQuery;
                SupportSQLiteStatement statement2 = statementPool2.acquire();
                statement2.bindLong(1, value);
                RoomDatabase databaseConfiguration2 = colorDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    statement2.execute();
                    ((ColorDao) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                    statementPool2.release(statement2);
                }
            default:
                // Keeps only the newest rows: deletes every row more than `value` ids below the highest one.
                String[] whereArgs = {Integer.toString(value)};
                VisionDatabase visionDatabase = ((VisionDataSource) obj).database;
                visionDatabase.getClass();
                try {
                    // For example, with a highest _id of 100 and a value of 10, every row with _id
                    // up to 90 is deleted and 91 to 100 remain. The value is passed as text in
                    // whereArgs, and SQLite's subtraction turns it into a number.
                    visionDatabase.getDatabase().delete("vision_data", "_id <= ( SELECT MAX( _id ) FROM vision_data ) - ?", whereArgs);
                    return null;
                } catch (SQLException e) {
                    // Database errors are rethrown as ObserverException carrying only the message,
                    // so the original exception type and stack are not kept.
                    throw new ObserverException(e.getMessage());
                }
        }
    }

    /**
     * Same work as call() for the DAO kinds, but only kind 0 maps to the call-record DAO and every
     * other kind is treated as the color DAO.
     */
    public final Unit run() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int value = this.value;
        Object obj = this.owner;
        switch (i) {
            case 0:
                CallRecordDao callRecordDao = (CallRecordDao) obj;
                SharedSQLiteStatement statementPool = callRecordDao.settingInserter;
                SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, value);
                RoomDatabase databaseConfiguration = callRecordDao.database;
                databaseConfiguration.beginTransaction();
                try {
                    statement.execute();
                    ((CallRecordDao) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration.endTransaction();
                    statementPool.release(statement);
                }
            default:
                ColorDao colorDao = (ColorDao) obj;
                SharedSQLiteStatement statementPool2 = colorDao.deleteByStoryQuery;
                SupportSQLiteStatement statement2 = statementPool2.acquire();
                statement2.bindLong(1, value);
                RoomDatabase databaseConfiguration2 = colorDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    statement2.execute();
                    ((ColorDao) obj).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                    statementPool2.release(statement2);
                }
        }
    }
}
