/*
 * Holds the Room database plus the converters and adapters used by the status tasks. All of them
 * are created once in the constructor and read through public fields by StatusEntityAdapter,
 * StatusQuery and StatusWriteTask.
 */
package app.dao;

import adapters.InsertAdapter;
import com.ixlefen.iwhats.db.type_converters.ArrayListConverter;
import converters.MediaFiles;
import androidx.room.RoomDatabase;

public final class StatusDao {
    public final MediaFiles dateConverter = new MediaFiles();
    public final RoomDatabase database;
    public final StatusEntityAdapter deleteAdapter;
    public final InsertAdapter insertAdapter;
    public final ArrayListConverter listConverter = new ArrayListConverter();
    public final StatusEntityAdapter updateAdapter;

    public StatusDao(RoomDatabase databaseConfiguration) {
        this.database = databaseConfiguration;
        this.insertAdapter = new InsertAdapter(this, databaseConfiguration, 9);
        // Code 0 gives the status delete and code 1 the full-row update.
        this.deleteAdapter = new StatusEntityAdapter(this, databaseConfiguration, 0);
        this.updateAdapter = new StatusEntityAdapter(this, databaseConfiguration, 1);
    }
}
