package app.dao;

import java.util.concurrent.Callable;

import app.model.DateTimeSeparator;
import k1.g0_2;
import vd.m_2;

/**
 * Runs one write for a date-time separator against the DAO's database. The kind chooses the DAO
 * member, and values other than 0 and 1 fall to the default branch.
 */
public final class DeleteDateTimeSeparatorCallable implements Callable {
    // Selects which of the DAO's adapters handles the separator.
    public final int kind;
    public final ChatDao database;
    public final DateTimeSeparator dateTimeSeparator;

    public DeleteDateTimeSeparatorCallable(ChatDao chatDao, DateTimeSeparator dateTimeSeparator, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.dateTimeSeparator = dateTimeSeparator;
    }

    public final m_2 runDeleteDateTimeSeparator() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        DateTimeSeparator dateTimeSeparator = this.dateTimeSeparator;
        ChatDao database = this.database;
        // Every branch keeps the same order: c(), then the write, then o() only on normal return.
        // k() in finally runs whether the write throws or not, so an exception still passes
        // through k() before reaching the caller.
        switch (kind) {
            case 0:
                g0_2 __db = database.database;
                __db.c();
                try {
                    database.userAdapter.u(dateTimeSeparator);
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                }
            case 1:
                g0_2 __db2 = database.database;
                __db2.c();
                try {
                    database.settingsUpdateStatement.t(dateTimeSeparator);
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                }
            default:
                g0_2 __db3 = database.database;
                __db3.c();
                try {
                    database.storyDeleteStatement.t(dateTimeSeparator);
                    __db3.o();
                    return unit;
                } finally {
                    __db3.k();
                }
        }

    }

    /**
     * The result is m_2.a for every kind. Nothing the write produces is returned.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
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
