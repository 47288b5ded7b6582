package app.dao;

import java.util.concurrent.Callable;

import app.model.Story;
import k1.g0_2;
import vd.m_2;

/**
 * Runs one write for a story against the DAO's database. The kind chooses which DAO member does
 * the write, and any value other than 0 or 1 takes the default branch.
 */
public final class DeleteStoryCallable implements Callable {
    // Selects which of the DAO's adapters handles the story.
    public final int kind;
    public final ChatDao database;
    public final Story story;

    public DeleteStoryCallable(ChatDao chatDao, Story story, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.story = story;
    }

    public final m_2 runDeleteStory() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        Story story = this.story;
        ChatDao database = this.database;
        // In every branch o() is reached only when the write returns normally. k() sits in
        // finally, so it runs after success and after an exception alike.
        switch (kind) {
            case 0:
                g0_2 __db = database.database;
                __db.c();
                try {
                    database.messageAdapter.u(story);
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                }
            case 1:
                g0_2 __db2 = database.database;
                __db2.c();
                try {
                    database.callDeleteStatement.t(story);
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                }
            default:
                g0_2 __db3 = database.database;
                __db3.c();
                try {
                    database.messageDeleteStatement.t(story);
                    __db3.o();
                    return unit;
                } finally {
                    __db3.k();
                }
        }

    }

    /**
     * Every kind returns the same m_2.a, so kind only matters inside runDeleteStory.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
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
