/*
 * Applies one write for a Call record through the DAO's adapters inside its own database
 * transaction: kind 0 runs the call-record statement adapter, any other kind the insert-or-update
 * pair. call() and execute() give the same Unit result; call() only adapts execute() to Callable.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.Call;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class CallRecordWriteTask implements Callable {
    // 0 inserts through the statement adapter, any other value upserts.
    public final int kind;
    public final Call call;
    public final CallRecordDao dao;

    public CallRecordWriteTask(CallRecordDao callRecordDao, Call call, int i) {
        this.kind = i;
        this.dao = callRecordDao;
        this.call = call;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Call call = this.call;
        CallRecordDao callRecordDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase databaseConfiguration = callRecordDao.database;
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the write back.
                databaseConfiguration.beginTransaction();
                try {
                    callRecordDao.callRecordInserter.handle(call);
                    databaseConfiguration.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration.endTransaction();
                }
            default:
                RoomDatabase databaseConfiguration2 = callRecordDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    // Upsert inserts the row and falls back to the update statement when the
                    // insert hits a unique-key conflict, all inside the transaction opened above.
                    callRecordDao.userRecordOps.upsert(call);
                    databaseConfiguration2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                }
        }
    }
}
