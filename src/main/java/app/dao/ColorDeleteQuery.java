/*
 * Supplies one of three DELETE statements for fake_entity_color, chosen by kind: 0 by message_id,
 * 1 by user_id and story_id, and any other value by story_id; ColorDao keeps kind 2.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ColorDeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public ColorDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM fake_entity_color WHERE message_id = ?";

            case 1:
                return "DELETE FROM fake_entity_color WHERE user_id = ? AND story_id = ?";

            default:
                return "DELETE FROM fake_entity_color WHERE story_id = ?";
        }
    }
}
