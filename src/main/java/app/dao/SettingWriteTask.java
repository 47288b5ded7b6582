/*
 * Applies one write for a ColorOption through the color DAO's adapters inside a transaction: kind
 * 0 passes it to deleteAdapter, any other kind to upsertAdapter. The task mirrors the call-record
 * write task, with call() delegating to execute() and returning Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.ColorOption;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class SettingWriteTask implements Callable {
    // 0 goes through the delete adapter, any other value upserts.
    public final int kind;
    public final ColorOption call;
    public final ColorDao dao;

    public SettingWriteTask(ColorDao colorDao, ColorOption colorOption, int i) {
        this.kind = i;
        this.dao = colorDao;
        this.call = colorOption;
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
        ColorOption colorOption = this.call;
        ColorDao colorDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase databaseConfiguration = colorDao.database;
                // Everything between beginTransaction and endTransaction commits only when
                // setTransactionSuccessful is reached; an exception from the adapter skips it and
                // the change is rolled back.
                databaseConfiguration.beginTransaction();
                try {
                    colorDao.deleteAdapter.handle(colorOption);
                    databaseConfiguration.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration.endTransaction();
                }
            default:
                RoomDatabase databaseConfiguration2 = colorDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    // The color DAO's upsert adapter decides between insert and update; the
                    // transaction opened just above covers whichever it runs.
                    colorDao.upsertAdapter.upsert(colorOption);
                    databaseConfiguration2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                }
        }
    }
}
