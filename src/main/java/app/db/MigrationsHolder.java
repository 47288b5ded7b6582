package app.db;

import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collection;

import app.db.schema.WorkDatabaseMigration;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app database's migrations, version 1 to 11: WorkDatabaseMigration ids 8 to 16 (1 to 2 ...
 * 9 to 10) and id 7 (10 to 11).
 */
public final class MigrationsHolder {
    public static final Lazy<Collection<Migration>> migrations = LazyKt.lazy(() -> {
        ArrayList<Migration> list = new ArrayList<>();
        for (int id = 7; id <= 16; id++) {
            list.add(new WorkDatabaseMigration(id));
        }
        return list;
    });

    private MigrationsHolder() {
    }
}
