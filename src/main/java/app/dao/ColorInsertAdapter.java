/*
 * Room insertion adapter for ColorOption rows, whose kind picks the SQL. Kind 0 uses INSERT OR
 * REPLACE, so a conflicting row is overwritten. Any other kind uses a plain INSERT, which raises a
 * constraint error on conflict; that is the form ColorDao's upsert adapter relies on. Room calls
 * createQuery for the shared statement and bind for each entity, and bind always goes through
 * bindEntity.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ColorOption;

public final class ColorInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public ColorInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores NULL when colorId is 0, so such an entity brings no id of
                // its own into the row. If color_id is an INTEGER PRIMARY KEY, SQLite then assigns
                // the id.
                return "INSERT OR REPLACE INTO `fake_entity_color` (`color_id`,`color_type`,`hex_code`,`use_default`,`message_id`,`story_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT INTO `fake_entity_color` (`color_id`,`color_type`,`hex_code`,`use_default`,`message_id`,`story_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(sQLiteStatement, (ColorOption) obj);
                break;

            default:
                bindEntity(sQLiteStatement, (ColorOption) obj);
        }
    }

    /**
     * Both kinds bind the same seven values in column order, so position 1 is color_id and
     * position 7 is user_id.
     */
    public final void bindEntity(SupportSQLiteStatement statement, ColorOption entity) {
        switch (this.kind) {
            case 0:
                // colorId is widened to long; a value of 0 reaches the SQL as 0 and turns into
                // NULL through nullif.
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
                // The boolean enabled is stored in use_default as 1 or 0.
                statement.bindLong(4, entity.enabled ? (long) 1 : (long) 0);
                // marginTop, marginBottom and marginStart go into message_id, story_id and user_id
                // respectively. A null Integer becomes SQL NULL rather than 0.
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
                    return;
                } else {
                    statement.bindLong(7, (long) num3.intValue());
                    return;
                }
            default:
                // Same binding as kind 0; only the SQL text from createQuery differs between
                // kinds.
                statement.bindLong(1, (long) entity.colorId);
                String str3 = entity.colorType;
                if (str3 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str3);
                }
                String str4 = entity.hexCode;
                if (str4 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str4);
                }
                statement.bindLong(4, entity.enabled ? (long) 1 : (long) 0);
                Integer num4 = entity.marginTop;
                if (num4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) num4.intValue());
                }
                Integer num5 = entity.marginBottom;
                if (num5 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) num5.intValue());
                }
                Integer num6 = entity.marginStart;
                if (num6 == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(7, (long) num6.intValue());
                    return;
                }
        }
    }
}
