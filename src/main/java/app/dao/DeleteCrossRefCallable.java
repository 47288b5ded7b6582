/*
 * Runs one write of a PageRequest through the ChatDao as a Callable. call hands off to
 * runDeleteCrossRef, which uses the DAO's settingsAdapter.insert for kind 0 and
 * messageInsertStatement.handle for any other kind. The chosen call runs inside a transaction
 * opened on the DAO's RoomDatabase.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.relation.PageRequest;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteCrossRefCallable implements Callable {
    // Selects which of the DAO's adapters handles the cross reference.
    public final int kind;
    /**
     * DAO whose database field supplies the transaction and whose adapter fields perform the
     * write.
     */
    public final ChatDao database;
    public final PageRequest crossRef;

    public DeleteCrossRefCallable(ChatDao chatDao, PageRequest crossRef, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.crossRef = crossRef;
    }

    /**
     * The transaction is marked successful only after the write returns. If insert or handle
     * throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the change
     * back. The finally block also runs before the normal return, so the transaction is closed on
     * every path.
     */
    public final Unit runDeleteCrossRef() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PageRequest crossRef = this.crossRef;
        ChatDao chatDao = this.database;
        switch (kind) {
            case 0:
                RoomDatabase __db = chatDao.database;
                __db.beginTransaction();
                try {
                    chatDao.settingsAdapter.insert(crossRef);
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                }
            // Every kind other than 0 lands here, negative values included.
            default:
                RoomDatabase __db2 = chatDao.database;
                __db2.beginTransaction();
                try {
                    chatDao.messageInsertStatement.handle(crossRef);
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                }
        }

    }

    /**
     * The same Unit.INSTANCE comes back regardless of kind, so kind only matters inside runDeleteCrossRef.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteCrossRef();
                return unit;
            default:
                runDeleteCrossRef();
                return unit;
        }
    }
}
