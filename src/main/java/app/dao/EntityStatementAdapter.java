/*
 * Builds and binds Room update and delete statements, with kind choosing both the SQL and the
 * binding: 0 deletes a call row by call_id, 1 updates a call row, and any other value
 * updates-or-replaces the common settings row. Room compiles the string from createQuery and calls
 * bind once per entity. bind forwards call entities to bindEntity, which takes its converters from
 * the owner.
 */
package app.dao;

import com.ixlefen.iwhats.models.CallDirection;

import converters.MediaFiles;
import app.model.Call;
import app.model.TextSizeConfig;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityStatementAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction. createQuery, bind and bindEntity all switch on it, so the
     * placeholders and the bound positions stay in step.
     */
    public final int kind;
    /**
     * For kind 1 this must be a CallRecordDao, because bindEntity casts it to reach the time and
     * enum converters.
     */
    public final Object owner;

    public EntityStatementAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `fake_entity_call` WHERE `call_id` = ?";
            case 1:
                // Six placeholders: five new column values, then the old call_id in the WHERE
                // clause.
                return "UPDATE `fake_entity_call` SET `call_id` = ?,`updated_at` = ?,`call_direction` = ?,`user_id` = ?,`duration` = ? WHERE `call_id` = ?";
            default:
                return "UPDATE OR REPLACE `fake_entity_common_settings` SET `common_settings_id` = ?,`text_size_difference` = ?,`title_text_size_difference` = ?,`header_icon_size_difference` = ?,`username_text_size_difference` = ?,`user_avatar_size_difference` = ?,`separator_text_size_difference` = ?,`single_emoji_text_size_difference` = ?,`bottom_text_size_difference` = ?,`input_bar_icons_size_difference` = ?,`input_bar_placeholder_difference` = ?,`is_rabbit_status_bar` = ? WHERE `common_settings_id` = ?";
        }
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Call deletedCall = (Call) entity;
                bindEntity(statement, deletedCall);
                return;
            case 1:
                Call updatedCall = (Call) entity;
                bindEntity(statement, updatedCall);
                return;
            default:

                TextSizeConfig settings = (TextSizeConfig) entity;
                // Positions 1 to 12 set the columns in SQL order; position 13 repeats
                // commonSettingsId for the WHERE clause.
                statement.bindLong(1, settings.commonSettingsId);
                statement.bindLong(2, settings.textSize);
                statement.bindLong(3, settings.titleTextSizeDifference);
                statement.bindLong(4, settings.headerIconSizeDifference);
                statement.bindLong(5, settings.userNameTextSize);
                statement.bindLong(6, settings.userAvatarSizeDifference);
                statement.bindLong(7, settings.separatorTextSize);
                statement.bindLong(8, settings.singleEmojiTextSizeDifference);
                statement.bindLong(9, settings.bottomTextSize);
                statement.bindLong(10, settings.inputBarIconsSizeDifference);


                statement.bindLong(11, settings.inputBarPlaceholderDifference);

                // The boolean is stored as 1 or 0.
                statement.bindLong(12, settings.isRabbitStatusBar ? 1L : 0L);

                statement.bindLong(13, settings.commonSettingsId);

        }
    }


    public final void bindEntity(SupportSQLiteStatement statement, Call entity) {

        switch (this.kind) {
            case 0:
                // The delete SQL has a single placeholder, the call id.
                statement.bindLong(1, entity.callId);
                break;
            default:

                statement.bindLong(1, entity.callId);

                // The cast throws ClassCastException if the owner is not a CallRecordDao.
                CallRecordDao dao = (CallRecordDao) this.owner;
                MediaFiles converters = dao.timeConverter;
                converters.getClass();
                Long ts = MediaFiles.toTimestamp(entity.updatedAt);
                // When the conversion gives null, the column is bound to SQL NULL rather than to a
                // number.
                if (ts == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, ts);
                }
                dao.enumConverter.getClass();
                int callDirection = entity.callDirection;
                // The direction int is stored as the name of its CallDirection constant, that is,
                // as text.
                statement.bindString(3, CallDirection.of(callDirection).name());
                statement.bindLong(4, entity.userId);
                ts = entity.duration;
                if (ts == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, ts);
                }
                // The call id is bound twice: position 1 sets the column and position 6 selects
                // the row, so an update keeps the row's id.
                statement.bindLong(6, entity.callId);


        }
    }

}
