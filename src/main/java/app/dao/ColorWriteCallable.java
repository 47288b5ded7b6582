package app.dao;

import java.util.concurrent.Callable;

import k1.g0_2;
import vd.m_2;
import app.model.TextSizeConfig;

/**
 * Kind 0 passes the entity to insertAdapter; any other kind passes it to deleteAdapter.
 */
public final class ColorWriteCallable implements Callable {

    public final int kind;

    public final ColorWriteDao dao;

    public final TextSizeConfig entity;

    public ColorWriteCallable(ColorWriteDao dao, TextSizeConfig entity, int i) {
        this.kind = i;
        this.dao = dao;
        this.entity = entity;
    }

    public final m_2 execute() {
        m_2 unit = m_2.a;
        TextSizeConfig entity = this.entity;
        ColorWriteDao dao = this.dao;
        switch (this.kind) {
            case 0:
                g0_2 database = dao.database;
                database.c();
                try {
                    dao.insertAdapter.u(entity);
                    // Reached only if the adapter call returned without throwing; database.k()
                    // runs either way.
                    database.o();
                    return unit;
                } finally {
                    database.k();
                }

            default:
                g0_2 db = dao.database;
                db.c();
                try {
                    dao.deleteAdapter.t(entity);
                    db.o();
                    return unit;
                } finally {
                    db.k();
                }

        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                execute();
                return m_2.a;

            default:
                execute();
                return m_2.a;
        }
    }
}
