/*
 * Turns one entity into an INSERT row for one of four tables, chosen by kind. createQuery gives
 * the SQL with one placeholder per column, and bind fills those placeholders from the entity's
 * fields in the same column order, so the two switches must stay in step. Room's
 * EntityInsertionAdapter calls createQuery to prepare the statement and calls bind once per entity
 * before executing it.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.ixlefen.iwhats.models.CallDirection;

import app.model.Call;
import app.model.Status;
import app.model.TextSizeConfig;
import app.model.User;
import converters.MediaFiles;

/**
 * The plain INSERT of a table, chosen by kind: 7 fake_entity_call and 10 fake_entity_user (the
 * insert half of their upserts), 8 fake_entity_common_settings, 9 fake_entity_status. Columns and
 * values follow the table's UPDATE statement in app/dao.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 8 and 9 use INSERT OR REPLACE, so an existing row with the same key is
        // overwritten. Kind 7 and every other kind use a plain INSERT, where a duplicate key makes
        // the insert fail.
        switch (this.kind) {
            case 7:
                return "INSERT INTO `fake_entity_call` (`call_id`,`updated_at`,`call_direction`,`user_id`,`duration`) VALUES (?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `fake_entity_common_settings` (`common_settings_id`,`text_size_difference`,`title_text_size_difference`,`header_icon_size_difference`,`username_text_size_difference`,`user_avatar_size_difference`,`separator_text_size_difference`,`single_emoji_text_size_difference`,`bottom_text_size_difference`,`input_bar_icons_size_difference`,`input_bar_placeholder_difference`,`is_rabbit_status_bar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `fake_entity_status` (`status_id`,`updated_at`,`status_bar_time`,`app_name`,`avatar_path`,`username`,`status_time`,`background_path`,`status`,`views`,`status_count`,`index`,`duration`,`note`,`background_scale_type`,`show_eye_icon`,`show_more_button`,`did_insert_first_suggestion`,`suggestions`,`show_suggestions`,`time_ago`,`privacy`,`hide_subtitle`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `fake_entity_user` (`user_id`,`color`,`is_your`,`name`,`phone_number`,`is_verified`,`avatar_path`,`is_male`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Position i of this array is bound to placeholder i + 1, so for kind 9 the third value,
        // expiresDate, lands in status_bar_time.
        Object[] values;
        switch (this.kind) {
            case 7: {
                Call c = (Call) entity;
                // The call direction is stored as its enum constant's name, which is a string.
                values = new Object[]{c.callId, MediaFiles.toTimestamp(c.updatedAt), CallDirection.of(c.callDirection).name(), c.userId, c.duration};
                break;
            }
            case 8: {
                TextSizeConfig t = (TextSizeConfig) entity;
                values = new Object[]{t.commonSettingsId, t.textSize, t.titleTextSizeDifference, t.headerIconSizeDifference, t.userNameTextSize, t.userAvatarSizeDifference, t.separatorTextSize, t.singleEmojiTextSizeDifference, t.bottomTextSize, t.inputBarIconsSizeDifference, t.inputBarPlaceholderDifference, t.isRabbitStatusBar};
                break;
            }
            case 9: {
                Status s = (Status) entity;
                // viewers is stored as one JSON string built by Gson.
                values = new Object[]{s.statusId, MediaFiles.toTimestamp(s.updatedDate), MediaFiles.toTimestamp(s.expiresDate), s.appName, s.caption, s.username, MediaFiles.toTimestamp(s.viewedDate), s.mediaPath, s.status, s.views, s.viewCount, s.position, s.durationMillis, s.audio, s.backgroundScale, s.isMuted, s.isViewed, s.isMine, new Gson().toJson(s.viewers), s.allowReplies, s.text, s.privacy, s.isPinned, s.subtitle};
                break;
            }
            // Kind 10 and any kind other than 7 to 9 land here, so the entity must then be a User
            // or the cast throws.
            default: {
                User u = (User) entity;
                values = new Object[]{u.id, u.color, u.isYou, u.name, u.phoneNumber, u.isVerified, u.avatarPath, u.isMale};
                break;
            }
        }
        // Each value is bound by its runtime type: null as NULL, a String as text, a Boolean as 1
        // or 0, and anything else through Number.longValue, so a value of any other type throws
        // ClassCastException.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
            } else {
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}
