package app.dao;

import java.util.concurrent.Callable;

import app.relation.PageRequest;
import k1.g0_2;
import vd.m_2;

/**
 * Runs one write for a story-user cross reference. Kind 0 uses settingsAdapter, and any other
 * value uses messageInsertStatement.
 */
public final class DeleteCrossRefCallable implements Callable {
    // Selects which of the DAO's adapters handles the cross reference.
    public final int kind;
    public final ChatDao database;
    public final PageRequest crossRef;

    public DeleteCrossRefCallable(ChatDao chatDao, PageRequest crossRef, int kind) {
        this.kind = kind;
        this.database = chatDao;
        this.crossRef = crossRef;
    }

    public final m_2 runDeleteCrossRef() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        PageRequest crossRef = this.crossRef;
        ChatDao chatDao = this.database;
        // o() runs only after the write succeeds, while k() in finally runs whether or not it
        // throws.
        switch (kind) {
            case 0:
                g0_2 __db = chatDao.database;
                __db.c();
                try {
                    chatDao.settingsAdapter.u(crossRef);
                    __db.o();
                    return unit;
                } finally {
                    __db.k();
                }
            default:
                g0_2 __db2 = chatDao.database;
                __db2.c();
                try {
                    chatDao.messageInsertStatement.t(crossRef);
                    __db2.o();
                    return unit;
                } finally {
                    __db2.k();
                }
        }

    }

    /**
     * The same m_2.a comes back regardless of kind, so kind only matters inside runDeleteCrossRef.
     */
    @Override
    public final Object call() {
        m_2 unit = m_2.a;
        int kind = this.kind;
        switch (kind) {
            case 0:
                runDeleteCrossRef();
                return unit;
            default:
                runDeleteCrossRef();
                return unit;
        }
    }
}
