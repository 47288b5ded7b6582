/*
 * Holds the Room database and the converters and adapters that this package's call-record tasks
 * reach through it; the query, write and cleanup tasks take this object and read its fields
 * directly.
 */
package app.dao;

import adapters.EntityInsertAdapter;
import adapters.InsertAdapter;
import converters.MediaFiles;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

public final class CallRecordDao {
    public final MediaFiles enumConverter;
    public final EntityStatementAdapter callRecordInserter;
    public final RoomDatabase database;
    public final EntityInsertAdapter settingInserter;
    public final MediaFiles timeConverter;
    public final EntityUpsertionAdapter userRecordOps;

    public CallRecordDao(RoomDatabase __db) {
        MediaFiles timeConverter = new MediaFiles();
        MediaFiles enumConverter = new MediaFiles();
        this.timeConverter = timeConverter;
        this.enumConverter = enumConverter;
        this.database = __db;
        this.callRecordInserter = new EntityStatementAdapter(this, __db, 0);
        this.settingInserter = new EntityInsertAdapter(this, __db, 1);
        // Room's upsertion adapter tries the insert adapter first and, on a unique-key conflict,
        // runs the statement adapter instead.
        this.userRecordOps = new EntityUpsertionAdapter(new InsertAdapter(this, __db, 7), new EntityStatementAdapter(this, __db, 1));
    }
}
