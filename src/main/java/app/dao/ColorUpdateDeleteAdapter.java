/*
 * Room delete-or-update adapter for ColorOption rows, with kind choosing the statement: 0 deletes
 * by color_id, 1 runs UPDATE OR REPLACE, and any other kind runs a plain UPDATE. ColorDao keeps
 * kind 0 as its delete adapter and kind 2 as the update half of its upsert. Room calls bind for
 * each entity, which always goes through bindEntity, and handle reports how many rows changed.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ColorOption;

public final class ColorUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public ColorUpdateDeleteAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `fake_entity_color` WHERE `color_id` = ?";
            case 1:
                // OR REPLACE makes a conflict on a unique column replace the other row instead of
                // failing the update.
                return "UPDATE OR REPLACE `fake_entity_color` SET `color_id` = ?,`color_type` = ?,`hex_code` = ?,`use_default` = ?,`message_id` = ?,`story_id` = ?,`user_id` = ? WHERE `color_id` = ?";
            default:
                return "UPDATE `fake_entity_color` SET `color_id` = ?,`color_type` = ?,`hex_code` = ?,`use_default` = ?,`message_id` = ?,`story_id` = ?,`user_id` = ? WHERE `color_id` = ?";

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(sQLiteStatement, (ColorOption) obj);
                break;

            case 1:
                bindEntity(sQLiteStatement, (ColorOption) obj);
                break;

            default:
                bindEntity(sQLiteStatement, (ColorOption) obj);
        }
    }

    /**
     * The delete binds only position 1. The updates bind eight positions: 1 to 7 set the columns
     * and 8 is the WHERE key.
     */
    public final void bindEntity(SupportSQLiteStatement statement, ColorOption entity) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, (long) entity.colorId);
                return;
            case 1:
            default:
                // For colorId 12, positions 1 and 8 both get 12, so the update rewrites color_id
                // with its current value and targets that same row.
                statement.bindLong(1, (long) entity.colorId);
                String str = entity.colorType;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = entity.hexCode;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                // As in the insert adapter, enabled goes to use_default as 1 or 0. The three
                // Integer fields go to message_id, story_id and user_id, with null becoming SQL
                // NULL.
                statement.bindLong(4, entity.enabled ? (long) 1 : (long) 0);
                Integer num = entity.marginTop;
                if (num == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) num.intValue());
                }
                Integer num2 = entity.marginBottom;
                if (num2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) num2.intValue());
                }
                Integer num3 = entity.marginStart;
                if (num3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) num3.intValue());
                }
                statement.bindLong(8, (long) entity.colorId);
        }

    }
}
