/*
 * Binds one entity to one fixed Room delete or update statement on the chat tables, with the
 * statement chosen once by classId at construction. Room takes the SQL from createQuery, then for
 * each entity passed to its handle methods calls bind. bind casts the object and hands it to a
 * per-entity helper, which switches on classId again: for a delete it binds only the key, and for
 * an update it binds every column plus a trailing WHERE key. Codes 2 to 5 are updates; 0, 1, 6, 7
 * and every other value are deletes.
 */
package app.dao;

import com.ixlefen.iwhats.models.ReceiverType;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.Story;
import app.model.User;
import app.relation.PageRequest;
import converters.MediaFiles;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects the table and the statement this adapter runs.
    public final int classId;
    /**
     * Only its dateConverter and typeConverter fields are read, and only so that a null converter
     * throws NullPointerException before the static conversion runs.
     */
    public final ChatDao dao;

    /**
     * The database goes to the Room base class, which compiles the SQL from createQuery against
     * it. The code i is stored unchecked, so any value outside 0 to 7 quietly selects the
     * separator delete.
     */
    public MultiEntityAdapter(ChatDao chatDao, RoomDatabase databaseConfiguration, int i) {
        super(databaseConfiguration);
        this.classId = i;
        this.dao = chatDao;
    }

    @Override
    public final String createQuery() {
        // Each code maps to one SQL string with ? placeholders, and their order is the order the
        // bind helpers must follow, so adding a column means editing the matching helper at the
        // same position. UPDATE OR REPLACE (codes 2 and 3) lets SQLite remove rows that would
        // break a uniqueness constraint, while UPDATE OR ABORT (codes 4 and 5) fails the statement
        // instead.
        switch (this.classId) {
            case 0:
                return "DELETE FROM `fake_entity_user` WHERE `user_id` = ?";
            case 1:
                return "DELETE FROM `fake_entity_story_user_cross_ref` WHERE `story_id` = ? AND `user_id` = ?";
            case 2:
                return "UPDATE OR REPLACE `fake_entity_story` SET `story_id` = ?,`updated_at` = ?,`app_name` = ?,`group_name` = ?,`group_avatar_path` = ?,`is_default_group_info` = ?,`is_group` = ?,`is_use_default_wallpaper` = ?,`wallpaper_path` = ?,`date_time` = ?,`is_new` = ?,`last_message_status` = ?,`is_dim_mode` = ?,`note` = ?,`is_default_noted` = ?,`is_default_subtitle` = ?,`subtitle` = ?,`scene_ratio` = ?,`receiver_type` = ?,`action_color` = ?,`inputting_text` = ? WHERE `story_id` = ?";
            case 3:
                return "UPDATE OR REPLACE `fake_entity_message` SET `message_id` = ?,`message_index` = ?,`user_id` = ?,`story_id` = ?,`content` = ?,`additional_content` = ?,`is_photo` = ?,`is_system` = ?,`is_reply_status` = ?,`status_content` = ?,`status_owner_id` = ?,`mark_as_sticker` = ?,`giphy_media_id` = ?,`is_audio` = ?,`is_listened` = ?,`status` = ?,`custom_status` = ?,`reply_message_id` = ?,`date_time` = ?,`assigned_emoji` = ?,`mask_as_deleted` = ?,`is_missed_call` = ?,`is_missed_video_call` = ?,`is_send_contact` = ?,`is_whatsapp_account` = ?,`is_unread_messages_separator` = ?,`reaction` = ? WHERE `message_id` = ?";
            case 4:
                return "UPDATE OR ABORT `fake_entity_date_time_separator` SET `date_time_separator_id` = ?,`message_owner_id` = ?,`type` = ?,`date_time` = ?,`custom_format` = ?,`is_twelve_hour` = ? WHERE `date_time_separator_id` = ?";
            case 5:
                return "UPDATE OR ABORT `fake_entity_user` SET `user_id` = ?,`color` = ?,`is_your` = ?,`name` = ?,`phone_number` = ?,`is_verified` = ?,`avatar_path` = ?,`is_male` = ? WHERE `user_id` = ?";
            case 6:
                return "DELETE FROM `fake_entity_story` WHERE `story_id` = ?";
            case 7:
                return "DELETE FROM `fake_entity_message` WHERE `message_id` = ?";
            // Any code not listed, for example 8, lands here. bind's default also sends it to
            // bindDateTimeSeparator, whose own default binds only the key, so all three defaults
            // stay matched.
            default:
                return "DELETE FROM `fake_entity_date_time_separator` WHERE `date_time_separator_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // The object is cast to the entity type for the code, so passing another type throws
        // ClassCastException. Codes that share an entity, such as 0 and 5 for User, reach the same
        // helper, and that helper tells delete from update by classId.
        switch (this.classId) {
            case 0:
                bindUser(sQLiteStatement, (User) obj);
                return;
            case 1:
                // Values are bound by position: storyId fills story_id and userId fills user_id.
                PageRequest pageRequest = (PageRequest) obj;
                sQLiteStatement.bindLong(1, (long) pageRequest.storyId);
                sQLiteStatement.bindLong(2, (long) pageRequest.userId);
                return;
            case 2:
                bindStory(sQLiteStatement, (Story) obj);
                return;
            case 3:
                bindMessage(sQLiteStatement, (Message) obj);
                return;
            case 4:
                bindDateTimeSeparator(sQLiteStatement, (DateTimeSeparator) obj);
                return;
            case 5:
                bindUser(sQLiteStatement, (User) obj);
                return;
            case 6:
                bindStory(sQLiteStatement, (Story) obj);
                return;
            case 7:
                bindMessage(sQLiteStatement, (Message) obj);
                return;
            default:
                bindDateTimeSeparator(sQLiteStatement, (DateTimeSeparator) obj);
                return;
        }
    }

    /**
     * Fills either the seven placeholders of the code 4 update or the single key of the separator
     * delete. For the update, position 7 repeats separatorId as the WHERE key, so a separator with
     * separatorId 12 rewrites the row whose date_time_separator_id is 12 and sets that column to
     * 12 again.
     */
    public final void bindDateTimeSeparator(SupportSQLiteStatement sQLiteStatement, DateTimeSeparator dateTimeSeparator) {
        switch (this.classId) {
            case 4:
                sQLiteStatement.bindLong(1, (long) dateTimeSeparator.separatorId);
                sQLiteStatement.bindLong(2, (long) dateTimeSeparator.messageId);
                String str = dateTimeSeparator.typeValue;
                // A null field binds SQL NULL explicitly, so the column is cleared rather than
                // left unset.
                if (str == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindString(3, str);
                }
                // getClass() runs only to throw NullPointerException if the converter field is
                // null; toTimestamp is a static call that does not use that instance. A null Long
                // from it is stored as NULL.
                this.dao.dateConverter.getClass();
                Long timestamp = MediaFiles.toTimestamp(dateTimeSeparator.date);
                if (timestamp == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindLong(4, timestamp);
                }
                String str2 = dateTimeSeparator.label;
                if (str2 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, str2);
                }
                // Booleans are stored as 1 or 0 in an integer column.
                sQLiteStatement.bindLong(6, dateTimeSeparator.visible ? 1 : 0);
                sQLiteStatement.bindLong(7, (long) dateTimeSeparator.separatorId);
                return;
            // Reached through bind only for codes outside 0 to 7, the separator delete, so only
            // the key is bound.
            default:
                sQLiteStatement.bindLong(1, (long) dateTimeSeparator.separatorId);
                return;
        }
    }

    /**
     * Fills the 28 placeholders of the code 3 update, or only the key for the message delete (code
     * 7). Positions follow the SET list of createQuery case 3 column by column. For example,
     * position 3, bound from direction, lands in user_id, and position 4, from mediaType, lands in
     * story_id. Position 28 repeats messageId for the WHERE clause.
     */
    public final void bindMessage(SupportSQLiteStatement sQLiteStatement, Message message) {
        switch (this.classId) {
            case 3:
                sQLiteStatement.bindLong(1, (long) message.messageId);
                sQLiteStatement.bindLong(2, (long) message.index);
                sQLiteStatement.bindLong(3, (long) message.direction);
                sQLiteStatement.bindLong(4, (long) message.mediaType);
                String str = message.path;
                if (str == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, str);
                }
                String str2 = message.externalDir;
                if (str2 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindString(6, str2);
                }
                sQLiteStatement.bindLong(7, message.isInternal ? 1 : 0);
                sQLiteStatement.bindLong(8, message.isSaved ? 1 : 0);
                sQLiteStatement.bindLong(9, message.isExternal ? 1 : 0);
                String str3 = message.mediaName;
                if (str3 == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindString(10, str3);
                }
                // Integer fields are boxed, so null binds NULL and any other value binds as a long
                // through intValue().
                Integer num = message.progress;
                if (num == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindLong(11, (long) num.intValue());
                }
                sQLiteStatement.bindLong(12, message.isComplete ? 1 : 0);
                String str4 = message.mediaUrl;
                if (str4 == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindString(13, str4);
                }
                sQLiteStatement.bindLong(14, message.isHidden ? 1 : 0);
                sQLiteStatement.bindLong(15, message.isForwarded ? 1 : 0);
                String str5 = message.statusName;
                if (str5 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindString(16, str5);
                }
                String str6 = message.quotedText;
                if (str6 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindString(17, str6);
                }
                Integer num2 = message.quotedMessageId;
                if (num2 == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindLong(18, (long) num2.intValue());
                }
                // This is the same converter null check; a null result from updatedDate binds NULL
                // into date_time at position 19.
                this.dao.dateConverter.getClass();
                Long timestamp = MediaFiles.toTimestamp(message.updatedDate);
                if (timestamp == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindLong(19, timestamp);
                }
                String str7 = message.text;
                if (str7 == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindString(20, str7);
                }
                sQLiteStatement.bindLong(21, message.isRead ? 1 : 0);
                sQLiteStatement.bindLong(22, message.isPinned ? 1 : 0);
                sQLiteStatement.bindLong(23, message.isFavorite ? 1 : 0);
                sQLiteStatement.bindLong(24, message.hasExternalThumb ? 1 : 0);
                sQLiteStatement.bindLong(25, message.isVisible ? 1 : 0);
                sQLiteStatement.bindLong(26, message.isLocked ? 1 : 0);
                String str8 = message.caption;
                if (str8 == null) {
                    sQLiteStatement.bindNull(27);
                } else {
                    sQLiteStatement.bindString(27, str8);
                }
                // Repeating messageId in the WHERE clause makes the update rewrite the row it
                // matches while keeping its id.
                sQLiteStatement.bindLong(28, (long) message.messageId);
                return;
            default:
                sQLiteStatement.bindLong(1, (long) message.messageId);
                return;
        }
    }

    /**
     * Fills 22 placeholders for the code 2 update, or only the key for the story delete (code 6).
     * Both converter checks go through the same local chatDao.
     */
    public final void bindStory(SupportSQLiteStatement sQLiteStatement, Story story) {
        switch (this.classId) {
            case 2:
                sQLiteStatement.bindLong(1, (long) story.id);
                ChatDao chatDao = this.dao;
                chatDao.dateConverter.getClass();
                Long timestamp = MediaFiles.toTimestamp(story.updatedAt);
                if (timestamp == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindLong(2, timestamp);
                }
                String str = story.appName;
                if (str == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindString(3, str);
                }
                String str2 = story.groupName;
                if (str2 == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindString(4, str2);
                }
                String str3 = story.groupAvatarPath;
                if (str3 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, str3);
                }
                sQLiteStatement.bindLong(6, story.isDefaultGroupInfo ? 1 : 0);
                sQLiteStatement.bindLong(7, story.isGroup ? 1 : 0);
                sQLiteStatement.bindLong(8, story.isUseDefaultWallpaper ? 1 : 0);
                String str4 = story.wallpaperPath;
                if (str4 == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindString(9, str4);
                }
                chatDao.dateConverter.getClass();
                Long timestamp2 = MediaFiles.toTimestamp(story.dateTime);
                if (timestamp2 == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindLong(10, timestamp2);
                }
                sQLiteStatement.bindLong(11, story.isNew ? 1 : 0);
                String str5 = story.lastMessageStatus;
                if (str5 == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindString(12, str5);
                }
                sQLiteStatement.bindLong(13, story.isDimMode ? 1 : 0);
                String str6 = story.note;
                if (str6 == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindString(14, str6);
                }
                sQLiteStatement.bindLong(15, story.isDefaultNoted ? 1 : 0);
                sQLiteStatement.bindLong(16, story.isDefaultSubtitle ? 1 : 0);
                String str7 = story.subtitle;
                if (str7 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindString(17, str7);
                }
                String str8 = story.sceneRatio;
                if (str8 == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindString(18, str8);
                }
                // The receiver type is stored as the text of its name(), and a null receiverType
                // binds NULL. Renaming a constant therefore changes the text written for it.
                chatDao.typeConverter.getClass();
                ReceiverType receiverType = story.receiverType;
                String name = receiverType != null ? receiverType.name() : null;
                if (name == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindString(19, name);
                }
                String str9 = story.actionColor;
                if (str9 == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindString(20, str9);
                }
                String str10 = story.inputtingText;
                if (str10 == null) {
                    sQLiteStatement.bindNull(21);
                } else {
                    sQLiteStatement.bindString(21, str10);
                }
                // Position 22 repeats id as the WHERE key.
                sQLiteStatement.bindLong(22, (long) story.id);
                return;
            default:
                sQLiteStatement.bindLong(1, (long) story.id);
                return;
        }
    }

    /**
     * Unlike the other helpers, the delete is the named case (0) and the update is the default.
     * Code 5, and any other code that reaches here, binds all nine positions: eight SET values in
     * the order of createQuery case 5, then id again for WHERE.
     */
    public final void bindUser(SupportSQLiteStatement sQLiteStatement, User user) {
        switch (this.classId) {
            case 0:
                sQLiteStatement.bindLong(1, (long) user.id);
                return;
            default:
                sQLiteStatement.bindLong(1, (long) user.id);
                String str = user.color;
                if (str == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindString(2, str);
                }
                sQLiteStatement.bindLong(3, user.isYou ? 1 : 0);
                String str2 = user.name;
                if (str2 == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindString(4, str2);
                }
                String str3 = user.phoneNumber;
                if (str3 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindString(5, str3);
                }
                sQLiteStatement.bindLong(6, user.isVerified ? 1 : 0);
                String str4 = user.avatarPath;
                if (str4 == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindString(7, str4);
                }
                sQLiteStatement.bindLong(8, user.isMale ? 1 : 0);
                sQLiteStatement.bindLong(9, (long) user.id);
                return;
        }
    }
}
