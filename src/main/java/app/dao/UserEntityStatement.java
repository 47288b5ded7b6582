/*
 * Supplies the SQL and the parameter binding for Room's delete-or-update adapter on
 * fake_entity_user, with the kind fixed at construction choosing between a delete by user_id and
 * an update of every column. Room's adapter asks createQuery for the statement text, then calls
 * bind for each entity before running it.
 */
package app.dao;

import app.model.User;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserEntityStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a user by id, any other value updates all columns.
    public final int kind;

    public UserEntityStatement(RoomDatabase databaseConfiguration, int i) {
        super(databaseConfiguration);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `fake_entity_user` WHERE `user_id` = ?";
            default:
                return "UPDATE `fake_entity_user` SET `user_id` = ?,`color` = ?,`is_your` = ?,`name` = ?,`phone_number` = ?,`is_verified` = ?,`avatar_path` = ?,`is_male` = ? WHERE `user_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Casts the untyped entity to User for the typed overload below; an entity of any
                // other type throws ClassCastException.
                bind(statement, (User) entity);
                return;
            default:
                bind(statement, (User) entity);
                return;
        }
    }

    public final void bind(SupportSQLiteStatement statement, User user) {
        switch (this.kind) {
            case 0:
                // The delete has only the WHERE placeholder, so the id goes to index 1.
                statement.bindLong(1, user.id);
                return;
            default:
                // Indexes follow the placeholders in order: 1 to 8 fill the SET list and 9 the
                // WHERE clause, so the id is bound twice and the row keeps its own id.
                statement.bindLong(1, user.id);
                String color = user.color;
                if (color == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, color);
                }
                // Booleans are stored as 1 or 0; for example a user with isYou true and isVerified
                // false binds 1 at index 3 and 0 at index 6.
                statement.bindLong(3, user.isYou ? 1L : 0L);
                String name = user.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, name);
                }
                String phoneNumber = user.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, phoneNumber);
                }
                statement.bindLong(6, user.isVerified ? 1L : 0L);
                String avatarPath = user.avatarPath;
                if (avatarPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, avatarPath);
                }
                statement.bindLong(8, user.isMale ? 1L : 0L);
                statement.bindLong(9, user.id);
                return;
        }
    }
}
