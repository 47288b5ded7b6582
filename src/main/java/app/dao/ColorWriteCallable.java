/*
 * Runs one write of a TextSizeConfig through ColorWriteDao inside a Room transaction. Kind 0
 * passes it to the DAO's insertAdapter, and any other kind to its deleteAdapter's handle. call()
 * runs execute and returns Unit.INSTANCE, so callers get no row count or id back.
 */
package app.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import app.model.TextSizeConfig;

public final class ColorWriteCallable implements Callable {

    public final int kind;

    public final ColorWriteDao dao;

    public final TextSizeConfig entity;

    public ColorWriteCallable(ColorWriteDao dao, TextSizeConfig entity, int i) {
        this.kind = i;
        this.dao = dao;
        this.entity = entity;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        TextSizeConfig entity = this.entity;
        ColorWriteDao dao = this.dao;
        switch (this.kind) {
            case 0:
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(entity);
                    // Reached only if the adapter call returned without throwing; database.endTransaction()
                    // runs either way.
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }

            default:
                RoomDatabase db = dao.database;
                // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // the change back.
                db.beginTransaction();
                try {
                    dao.deleteAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db.endTransaction();
                }

        }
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
}
