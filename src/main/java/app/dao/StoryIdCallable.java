package app.dao;

import java.util.concurrent.Callable;

import androidx.appcompat.view.menu.d_2;
import k1.g0_2;
import o1.h_2;
import vd.m_2;

/**
 * Runs one shared statement with the story id bound at position 1. Kind 0 uses unreadMessageQuery,
 * and any other value uses pinnedMessageQuery.
 */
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

    public final m_2 runWithStoryId() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        int storyId = this.storyId;
        ChatDao database = this.database;
        switch (kind) {
            case 0:
                d_2 sharedSQLiteStatement = database.unreadMessageQuery;
                // The statement is taken and bound before c(), so a failure here skips the finally
                // block.
                h_2 statement = sharedSQLiteStatement.c();
                statement.v(1, storyId);
                g0_2 __db = database.database;
                __db.c();
                try {
                    // In finally, k() runs first and then p(statement) on the same shared object
                    // the statement came from. Both happen whether m() returns or throws.
                    statement.m();
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                    sharedSQLiteStatement.p(statement);
                }
            default:
                d_2 sharedSQLiteStatement2 = database.pinnedMessageQuery;
                h_2 statement2 = sharedSQLiteStatement2.c();
                statement2.v(1, storyId);
                g0_2 __db2 = database.database;
                __db2.c();
                try {
                    statement2.m();
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                    sharedSQLiteStatement2.p(statement2);
                }
        }

    }

    /**
     * Either kind returns m_2.a, and nothing from the statement's execution is passed back.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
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
