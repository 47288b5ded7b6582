/*
 * Carries out a single Message write through the ChatDao on demand as a Callable. call defers to
 * runDeleteMessage, where kind selects storyAdapter.insert for 0, callUpdateStatement.handle for
 * 1, or storyInsertStatement.handle for other values. The selected call runs inside a transaction
 * opened on the DAO's RoomDatabase, and callers learn only that it finished.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.Message;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteMessageCallable implements Callable {
    // Selects which of the DAO's adapters handles the message.
    public final int kind;
    public final ChatDao database;
    public final Message message;

    public DeleteMessageCallable(ChatDao chatDao, Message message, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.message = message;
    }

    /**
     * The message is read from the field once and passed unchanged to the chosen member. If that
     * member throws, setTransactionSuccessful is never reached, so endTransaction rolls back
     * before the exception propagates.
     */
    public final Unit runDeleteMessage() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Message message = this.message;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    database.storyAdapter.insert(message);
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    database.callUpdateStatement.handle(message);
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                }
            // Default branch: kind 2 and any value outside 0 and 1 go through
            // storyInsertStatement.
            default:
                RoomDatabase __db3 = database.database;
                __db3.beginTransaction();
                try {
                    database.storyInsertStatement.handle(message);
                    __db3.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db3.endTransaction();
                }
        }

    }

    /**
     * All three branches do the same thing and return Unit.INSTANCE, so kind only takes effect inside
     * runDeleteMessage.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteMessage();
                return unit;
            case 1:
                runDeleteMessage();
                return unit;
            default:
                runDeleteMessage();
                return unit;
        }
    }
}
