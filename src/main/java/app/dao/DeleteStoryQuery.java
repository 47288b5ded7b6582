/*
 * Supplies Room with a reusable DELETE statement keyed on a single story_id placeholder that the
 * caller binds at position 1. Kind 0 removes fake_entity_message rows and any other kind removes
 * fake_entity_story_user_cross_ref rows.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteStoryQuery extends SharedSQLiteStatement {
    // Selects which table the story rows are deleted from.
    public final int kind;

    public DeleteStoryQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM fake_entity_message WHERE story_id == ?";
            default:
                return "DELETE FROM fake_entity_story_user_cross_ref WHERE story_id == ?";
        }
    }
}
