package app.dao;

import java.util.concurrent.Callable;

import app.model.User;
import k1.g0_2;
import vd.m_2;

/**
 * Runs one write for a user. Kind 0 uses callAdapter, and every other value, including negatives,
 * uses userInsertStatement.
 */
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

    public final m_2 runDeleteUser() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        User user = this.user;
        ChatDao database = this.database;
        // o() follows the write only when it returns normally. k() is in finally and runs on both
        // paths.
        switch (kind) {
            case 0:
                g0_2 __db = database.database;
                __db.c();
                try {
                    database.callAdapter.u(user);
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                }
            default:
                g0_2 __db2 = database.database;
                __db2.c();
                try {
                    database.userInsertStatement.t(user);
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                }
        }

    }

    /**
     * Both branches return m_2.a, so kind only matters inside runDeleteUser.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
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
