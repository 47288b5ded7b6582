/*
 * Runs one User write through the ChatDao as a Callable. call forwards to runDeleteUser, which
 * uses the DAO's callAdapter.insert for kind 0 and userInsertStatement.handle for every other
 * kind. Each write runs inside a transaction on the DAO's RoomDatabase.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.User;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteUserCallable implements Callable {
    // Selects which of the DAO's adapters handles the user.
    public final int kind;
    public final ChatDao database;
    public final User user;

    public DeleteUserCallable(ChatDao chatDao, User user, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.user = user;
    }

    /**
     * Success is marked only after the write returns. A throw leaves the transaction unmarked, so
     * endTransaction in finally rolls it back before the exception leaves this method.
     */
    public final Unit runDeleteUser() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        User user = this.user;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    database.callAdapter.insert(user);
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                }
            // Default branch covers kind 1 and every other nonzero value.
            default:
                RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    database.userInsertStatement.handle(user);
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                }
        }

    }

    /**
     * Both branches return Unit.INSTANCE, so kind only matters inside runDeleteUser.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteUser();
                return unit;
            default:
                runDeleteUser();
                return unit;
        }
    }
}
