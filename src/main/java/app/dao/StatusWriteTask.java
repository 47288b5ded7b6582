/*
 * Performs one insert, delete or update of a single Status as a Callable that returns Kotlin's
 * Unit. call() always delegates to executeWrite, which picks the StatusDao adapter by classId and
 * wraps that one call in its own transaction.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.Status;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class StatusWriteTask implements Callable {
    // 0 inserts, 1 deletes, any other value updates.
    public final int classId;
    public final Status status;
    public final StatusDao dao;

    public StatusWriteTask(StatusDao statusDao, Status status, int i) {
        this.classId = i;
        this.dao = statusDao;
        this.status = status;
    }

    /**
     * Each branch follows Room's transaction order: begin, write, mark successful, then end in
     * finally. If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls
     * the write back, and the exception reaches the caller.
     */
    public final Unit executeWrite() {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        Status status = this.status;
        StatusDao statusDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase databaseConfiguration = statusDao.database;
                databaseConfiguration.beginTransaction();
                try {
                    // Uses the InsertAdapter that StatusDao builds with code 9.
                    statusDao.insertAdapter.insert(status);
                    databaseConfiguration.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration.endTransaction();
                }
            case 1:
                RoomDatabase databaseConfiguration2 = statusDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    statusDao.deleteAdapter.handle(status);
                    databaseConfiguration2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                }
            default:
                RoomDatabase databaseConfiguration3 = statusDao.database;
                databaseConfiguration3.beginTransaction();
                try {
                    statusDao.updateAdapter.handle(status);
                    databaseConfiguration3.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration3.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // All three branches behave the same, and the result is always Unit.
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                executeWrite();
                return unit;
            case 1:
                executeWrite();
                return unit;
            default:
                executeWrite();
                return unit;
        }
    }
}
