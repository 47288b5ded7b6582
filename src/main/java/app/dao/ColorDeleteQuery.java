package app.dao;

import k1.g0_2;

/**
 * Kind 0 deletes by message, kind 1 by user and story, and any other kind by story.
 */
public final class ColorDeleteQuery extends androidx.appcompat.view.menu.d_2 {
    public final int kind;

    public ColorDeleteQuery(g0_2 database, int i) {
        this.kind = i;
        super(database);
    }

    @Override
    public final String m() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM fake_entity_color WHERE message_id = ?";

            case 1:
                // Arguments must be bound as user_id first, then story_id.
                return "DELETE FROM fake_entity_color WHERE user_id = ? AND story_id = ?";

            default:
                return "DELETE FROM fake_entity_color WHERE story_id = ?";
        }
    }
}
