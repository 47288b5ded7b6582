/*
 * Performs one write of a DateTimeSeparator through the ChatDao as a Callable. call delegates to
 * runDeleteDateTimeSeparator, where kind picks among three DAO members: userAdapter.insert for 0,
 * settingsUpdateStatement.handle for 1, and storyDeleteStatement.handle for anything else.
 * Whichever member is picked runs wrapped in a transaction on the DAO's RoomDatabase.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.DateTimeSeparator;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteDateTimeSeparatorCallable implements Callable {
    // Selects which of the DAO's adapters handles the separator.
    public final int kind;
    /**
     * Shared DAO. Its database field is the RoomDatabase used for the transaction, and its members
     * do the write.
     */
    public final ChatDao database;
    public final DateTimeSeparator dateTimeSeparator;

    public DeleteDateTimeSeparatorCallable(ChatDao chatDao, DateTimeSeparator dateTimeSeparator, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.dateTimeSeparator = dateTimeSeparator;
    }

    /**
     * All three branches follow one pattern: begin, write, mark successful, then end in finally. A
     * throw from the write skips the success mark, so endTransaction discards the change and the
     * exception leaves this method. On success the return value is taken first and the finally
     * block still ends the transaction.
     */
    public final Unit runDeleteDateTimeSeparator() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DateTimeSeparator dateTimeSeparator = this.dateTimeSeparator;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    database.userAdapter.insert(dateTimeSeparator);
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    database.settingsUpdateStatement.handle(dateTimeSeparator);
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                }
            // Reached for every kind besides 0 and 1, for example 2 or -1.
            default:
                RoomDatabase __db3 = database.database;
                __db3.beginTransaction();
                try {
                    database.storyDeleteStatement.handle(dateTimeSeparator);
                    __db3.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db3.endTransaction();
                }
        }

    }

    /**
     * The result is Unit.INSTANCE for every kind. Nothing the write produces is returned.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteDateTimeSeparator();
                return unit;
            case 1:
                runDeleteDateTimeSeparator();
                return unit;
            default:
                runDeleteDateTimeSeparator();
                return unit;
        }
    }
}
