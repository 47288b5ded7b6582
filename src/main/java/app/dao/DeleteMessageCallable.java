package app.dao;

import java.util.concurrent.Callable;

import app.model.Message;
import k1.g0_2;
import vd.m_2;

/**
 * Runs one write for a message against the DAO's database. The kind chooses which DAO member does
 * the write, and any value other than 0 or 1 takes the default branch.
 */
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

    public final m_2 runDeleteMessage() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        Message message = this.message;
        ChatDao database = this.database;
        // o() runs only if the write returns without throwing. k() is in finally, so it runs on
        // both paths before the exception or the result leaves this method.
        switch (kind) {
            case 0:
                g0_2 __db = database.database;
                __db.c();
                try {
                    database.storyAdapter.u(message);
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                }
            case 1:
                g0_2 __db2 = database.database;
                __db2.c();
                try {
                    database.callUpdateStatement.t(message);
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                }
            default:
                g0_2 __db3 = database.database;
                __db3.c();
                try {
                    database.storyInsertStatement.t(message);
                    __db3.o();
                    return unit;
                } finally {
                    __db3.k();
                }
        }

    }

    /**
     * All three branches do the same thing and return m_2.a, so kind only takes effect inside
     * runDeleteMessage.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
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
