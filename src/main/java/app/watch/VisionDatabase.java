package app.watch;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database that holds the vision_data table.
 */
public interface VisionDatabase {
    SQLiteDatabase getDatabase();
}
