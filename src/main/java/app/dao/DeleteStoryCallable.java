/*
 * Executes one Story write through the ChatDao as a Callable. call forwards to runDeleteStory,
 * which uses messageAdapter.insert for kind 0, callDeleteStatement.handle for kind 1, and
 * messageDeleteStatement.handle for any other kind. Each runs inside its own transaction on the
 * DAO's RoomDatabase.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.Story;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteStoryCallable implements Callable {
    // Selects which of the DAO's adapters handles the story.
    public final int kind;
    public final ChatDao database;
    /**
     * Story handed unchanged to whichever DAO member kind selects.
     */
    public final Story story;

    public DeleteStoryCallable(ChatDao chatDao, Story story, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.story = story;
    }

    /**
     * The transaction brackets exactly one call, so a failure leaves no partial write. The
     * exception skips setTransactionSuccessful, and endTransaction in finally rolls back. A normal
     * return still passes through finally, so the transaction is always ended.
     */
    public final Unit runDeleteStory() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Story story = this.story;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    database.messageAdapter.insert(story);
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    database.callDeleteStatement.handle(story);
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                }
            // Any kind other than 0 or 1 ends up here.
            default:
                RoomDatabase __db3 = database.database;
                __db3.beginTransaction();
                try {
                    database.messageDeleteStatement.handle(story);
                    __db3.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db3.endTransaction();
                }
        }

    }

    /**
     * Every kind returns the same Unit.INSTANCE, so kind only matters inside runDeleteStory.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteStory();
                return unit;
            case 1:
                runDeleteStory();
                return unit;
            default:
                runDeleteStory();
                return unit;
        }
    }
}
