package app.dao;

import k1.g0_2;
import k1.n_2;
import o1.h_2;
import app.model.ColorOption;

/**
 * Kind 0 deletes by color_id. Kind 1 updates with OR REPLACE, and any other kind uses a plain
 * UPDATE.
 */
public final class ColorUpdateDeleteAdapter extends n_2 {
    public final int kind;

    public ColorUpdateDeleteAdapter(g0_2 database, int i) {
        this.kind = i;
        super(database, 0);
    }

    @Override
    public final String m() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `fake_entity_color` WHERE `color_id` = ?";
            case 1:
                return "UPDATE OR REPLACE `fake_entity_color` SET `color_id` = ?,`color_type` = ?,`hex_code` = ?,`use_default` = ?,`message_id` = ?,`story_id` = ?,`user_id` = ? WHERE `color_id` = ?";
            default:
                return "UPDATE `fake_entity_color` SET `color_id` = ?,`color_type` = ?,`hex_code` = ?,`use_default` = ?,`message_id` = ?,`story_id` = ?,`user_id` = ? WHERE `color_id` = ?";

        }
    }

    @Override
    public final void s(h_2 sQLiteStatement, Object obj) {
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
     * Kind 0 binds only the id. Update kinds bind seven SET values plus the WHERE id, eight
     * parameters in all.
     */
    public final void bindEntity(h_2 statement, ColorOption entity) {
        switch (this.kind) {
            case 0:
                statement.v(1, (long) entity.colorId);
                return;
            // Kind 1 falls through and shares the update binding.
            case 1:
            default:
                statement.v(1, (long) entity.colorId);
                String str = entity.colorType;
                if (str == null) {
                    statement.J(2);
                } else {
                    statement.k(2, str);
                }
                String str2 = entity.hexCode;
                if (str2 == null) {
                    statement.J(3);
                } else {
                    statement.k(3, str2);
                }
                statement.v(4, entity.enabled ? (long) 1 : (long) 0);
                Integer num = entity.marginTop;
                if (num == null) {
                    statement.J(5);
                } else {
                    statement.v(5, (long) num.intValue());
                }
                Integer num2 = entity.marginBottom;
                if (num2 == null) {
                    statement.J(6);
                } else {
                    statement.v(6, (long) num2.intValue());
                }
                Integer num3 = entity.marginStart;
                if (num3 == null) {
                    statement.J(7);
                } else {
                    statement.v(7, (long) num3.intValue());
                }
                // The WHERE id is the same colorId as the SET id, so an update never moves a row
                // to another color_id.
                statement.v(8, (long) entity.colorId);
        }

    }
}
