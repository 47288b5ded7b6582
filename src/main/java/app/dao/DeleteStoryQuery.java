package app.dao;

import androidx.appcompat.view.menu.d_2;
import k1.g0_2;

/**
 * Delete statement keyed by one story id. The kind decides which table loses rows.
 */
public final class DeleteStoryQuery extends d_2 {
    // Selects which table the story rows are deleted from.
    public final int kind;

    public DeleteStoryQuery(g0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String m() {
        // Kind 0 clears message rows. Every other value, negatives included, clears story-user
        // cross references.
        switch (this.kind) {
            case 0:
                return "DELETE FROM fake_entity_message WHERE story_id == ?";
            default:
                return "DELETE FROM fake_entity_story_user_cross_ref WHERE story_id == ?";
        }
    }
}
