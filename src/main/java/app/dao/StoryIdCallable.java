/*
 * Runs one of the DAO's shared SQLite statements against a single story id as a Callable. call
 * delegates to runWithStoryId, which takes unreadMessageQuery for kind 0 and pinnedMessageQuery
 * for any other kind. It binds the id and executes the statement as an update or delete inside a
 * transaction on the DAO's RoomDatabase.
 */
package app.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class StoryIdCallable implements Callable {
    // Selects which shared statement is run for the story id.
    public final int kind;
    public final ChatDao database;
    public final int storyId;

    public StoryIdCallable(ChatDao chatDao, int storyId, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.storyId = storyId;
    }

    /**
     * acquire hands out the shared compiled statement, so release must follow on every path. It
     * sits in finally after endTransaction, which means a failed execute still returns the
     * statement for reuse.
     */
    public final Unit runWithStoryId() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int storyId = this.storyId;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = database.unreadMessageQuery;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                // The id fills placeholder 1, widened to long, so storyId 12 binds 12L. Binding
                // happens before the transaction opens, leaving only the execution inside it.
                statement.bindLong(1, storyId);
                RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    // If execution throws, success is never marked and endTransaction rolls back.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db.endTransaction();
                    sharedSQLiteStatement.release(statement);
                }
            // Default: kind 1 and every other nonzero kind use pinnedMessageQuery, with the same
            // acquire, bind, execute and release order.
            default:
                SharedSQLiteStatement sharedSQLiteStatement2 = database.pinnedMessageQuery;
                SupportSQLiteStatement statement2 = sharedSQLiteStatement2.acquire();
                statement2.bindLong(1, storyId);
                RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    __db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    __db2.endTransaction();
                    sharedSQLiteStatement2.release(statement2);
                }
        }

    }

    /**
     * Either kind returns Unit.INSTANCE, and nothing from the statement's execution is passed back.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runWithStoryId();
                return unit;
            default:
                runWithStoryId();
                return unit;
        }
    }
}
