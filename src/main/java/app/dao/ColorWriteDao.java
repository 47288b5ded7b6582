package app.dao;

import app.adapter.InsertAdapter;
import k1.g0_2;

/**
 * Both adapters are built over the same database this dao holds.
 */
public final class ColorWriteDao {
    public final g0_2 database;
    public final EntityStatementAdapter deleteAdapter;
    public final InsertAdapter insertAdapter;

    public ColorWriteDao(g0_2 __db) {
        super();
        this.database = __db;
        this.insertAdapter = new InsertAdapter(this, __db, 8);
        this.deleteAdapter = new EntityStatementAdapter(this, __db, 2);
    }
}
