package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A one-key delete: kind 1 the calls of a user (CallRecordDao, VisionDataCleanupTask kind 0),
 * any other kind a user by id (UserDao).
 */
public final class EntityInsertAdapter extends SharedSQLiteStatement {
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return this.kind == 1 ? "DELETE FROM `fake_entity_call` WHERE `user_id` = ?" : "DELETE FROM `fake_entity_user` WHERE `user_id` = ?";
    }
}
