/*
 * Builds Room insert adapters for the fake_entity tables, one table and conflict policy per kind.
 * createQuery returns the INSERT text, and bind fills its placeholders from the matching model
 * object in the same column order. Kinds 0 and 3 ignore conflicts on the story and user tables,
 * kinds 1 and 2 replace on the message and date-time separator tables, kind 4 ignores and every
 * other kind replaces on the story-user cross-reference table. bind reads converters from the
 * ChatDao, so it is given the DAO along with the RoomDatabase.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import com.ixlefen.iwhats.models.ReceiverType;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.Story;
import app.model.User;
import app.relation.PageRequest;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FakeEntityInsertAdapter extends EntityInsertionAdapter {
    // Selects the entity table this adapter writes to.
    public final int kind;
    /**
     * DAO whose dateConverter and typeConverter fields bind uses; statements are not run through
     * it.
     */
    public final ChatDao database;

    /**
     * The RoomDatabase goes to EntityInsertionAdapter, while the ChatDao is kept only for its
     * converters.
     */
    public FakeEntityInsertAdapter(ChatDao chatDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.database = chatDao;
    }

    /**
     * Room compiles the text returned here. For each kind, the column list must match the order of
     * bind's calls, because placeholders are numbered by position starting at 1.
     */
    @Override
    public final String createQuery() {
        String str;
        switch (this.kind) {
            case 0:
                // OR IGNORE: a row that clashes with an existing one on a unique or primary-key
                // constraint is skipped, and the stored row stays untouched.
                str = "INSERT OR IGNORE INTO `fake_entity_story` (`story_id`,`updated_at`,`app_name`,`group_name`,`group_avatar_path`,`is_default_group_info`,`is_group`,`is_use_default_wallpaper`,`wallpaper_path`,`date_time`,`is_new`,`last_message_status`,`is_dim_mode`,`note`,`is_default_noted`,`is_default_subtitle`,`subtitle`,`scene_ratio`,`receiver_type`,`action_color`,`inputting_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                // OR REPLACE: a conflicting existing row is deleted and this one inserted, so a
                // re-insert overwrites all 27 columns.
                str = "INSERT OR REPLACE INTO `fake_entity_message` (`message_id`,`message_index`,`user_id`,`story_id`,`content`,`additional_content`,`is_photo`,`is_system`,`is_reply_status`,`status_content`,`status_owner_id`,`mark_as_sticker`,`giphy_media_id`,`is_audio`,`is_listened`,`status`,`custom_status`,`reply_message_id`,`date_time`,`assigned_emoji`,`mask_as_deleted`,`is_missed_call`,`is_missed_video_call`,`is_send_contact`,`is_whatsapp_account`,`is_unread_messages_separator`,`reaction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 2:
                str = "INSERT OR REPLACE INTO `fake_entity_date_time_separator` (`date_time_separator_id`,`message_owner_id`,`type`,`date_time`,`custom_format`,`is_twelve_hour`) VALUES (?,?,?,?,?,?)";
                break;
            case 3:
                str = "INSERT OR IGNORE INTO `fake_entity_user` (`user_id`,`color`,`is_your`,`name`,`phone_number`,`is_verified`,`avatar_path`,`is_male`) VALUES (?,?,?,?,?,?,?,?)";
                break;
            case 4:
                // Kind 4 and the default share columns and binding and differ only here. Kind 4
                // keeps an existing pair, while the default replaces it.
                str = "INSERT OR IGNORE INTO `fake_entity_story_user_cross_ref` (`story_id`,`user_id`) VALUES (?,?)";
                break;
            default:
                str = "INSERT OR REPLACE INTO `fake_entity_story_user_cross_ref` (`story_id`,`user_id`) VALUES (?,?)";
                break;
        }
        return str;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0: {
                String str;
                // Positions 1 to 21 follow the story INSERT's column list. For example, isNew
                // binds at 11, matching is_new.
                Story story = (Story) obj;
                statement.bindLong(1, story.id);
                // dateToTimestamp can give null, which binds NULL at position 2 instead of a
                // number.
                Long updatedAt = this.database.dateConverter.dateToTimestamp(story.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, updatedAt);
                }
                if (story.appName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, story.appName);
                }
                if (story.groupName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, story.groupName);
                }
                if (story.groupAvatarPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, story.groupAvatarPath);
                }
                // Stored as integers: true binds 1 and false binds 0.
                statement.bindLong(6, (long) (story.isDefaultGroupInfo ? 1 : 0));
                statement.bindLong(7, (long) (story.isGroup ? 1 : 0));
                statement.bindLong(8, (long) (story.isUseDefaultWallpaper ? 1 : 0));
                if (story.wallpaperPath == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, story.wallpaperPath);
                }
                Long dateTime = this.database.dateConverter.dateToTimestamp(story.dateTime);
                if (dateTime == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, dateTime);
                }
                statement.bindLong(11, (long) (story.isNew ? 1 : 0));
                if (story.lastMessageStatus == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, story.lastMessageStatus);
                }
                statement.bindLong(13, (long) (story.isDimMode ? 1 : 0));
                if (story.note == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, story.note);
                }
                statement.bindLong(15, (long) (story.isDefaultNoted ? 1 : 0));
                statement.bindLong(16, (long) (story.isDefaultSubtitle ? 1 : 0));
                if (story.subtitle == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, story.subtitle);
                }
                if (story.sceneRatio == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, story.sceneRatio);
                }
                this.database.typeConverter.getClass();
                // The receiver type is stored as the enum constant's name string, so renaming a
                // constant changes what is written. A null receiverType binds NULL at position 19.
                ReceiverType receiverType = story.receiverType;
                if (receiverType != null) {
                    str = receiverType.name();
                } else {
                    str = null;
                }
                if (str == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, str);
                }
                if (story.actionColor == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, story.actionColor);
                }
                // The last placeholder ends the case with return, so control never falls through
                // into the message branch.
                if (story.inputtingText == null) {
                    statement.bindNull(21);
                    return;
                } else {
                    statement.bindString(21, story.inputtingText);
                    return;
                }
            }
            case 1: {
                // Values are bound strictly by position, 1 to 27, against the message column list.
                // Reordering either the list or these calls shifts every later column.
                Message message = (Message) obj;
                statement.bindLong(1, message.messageId);
                statement.bindLong(2, message.index);
                statement.bindLong(3, message.direction);
                statement.bindLong(4, message.mediaType);
                if (message.path == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, message.path);
                }
                if (message.externalDir == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, message.externalDir);
                }
                statement.bindLong(7, (long) (message.isInternal ? 1 : 0));
                statement.bindLong(8, (long) (message.isSaved ? 1 : 0));
                statement.bindLong(9, (long) (message.isExternal ? 1 : 0));
                if (message.mediaName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, message.mediaName);
                }
                // progress is a boxed number. Null binds NULL; otherwise intValue is widened to
                // long, so 42 binds 42L.
                if (message.progress == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long) message.progress.intValue());
                }
                statement.bindLong(12, (long) (message.isComplete ? 1 : 0));
                if (message.mediaUrl == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, message.mediaUrl);
                }
                statement.bindLong(14, (long) (message.isHidden ? 1 : 0));
                statement.bindLong(15, (long) (message.isForwarded ? 1 : 0));
                if (message.statusName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, message.statusName);
                }
                if (message.quotedText == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, message.quotedText);
                }
                // Same null-or-intValue handling as progress, at position 18.
                if (message.quotedMessageId == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) message.quotedMessageId.intValue());
                }
                // Position 19 takes updatedDate after dateConverter; a null result binds NULL.
                Long updatedDate = this.database.dateConverter.dateToTimestamp(message.updatedDate);
                if (updatedDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, updatedDate);
                }
                if (message.text == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, message.text);
                }
                statement.bindLong(21, (long) (message.isRead ? 1 : 0));
                statement.bindLong(22, (long) (message.isPinned ? 1 : 0));
                statement.bindLong(23, (long) (message.isFavorite ? 1 : 0));
                statement.bindLong(24, (long) (message.hasExternalThumb ? 1 : 0));
                statement.bindLong(25, (long) (message.isVisible ? 1 : 0));
                statement.bindLong(26, (long) (message.isLocked ? 1 : 0));
                // Position 27 closes the message binding; return keeps control out of case 2.
                if (message.caption == null) {
                    statement.bindNull(27);
                    return;
                } else {
                    statement.bindString(27, message.caption);
                    return;
                }
            }
            case 2: {
                // Six placeholders in the separator's column order: messageId binds at 2 and the
                // visible flag at 6 as 1 or 0.
                DateTimeSeparator dateTimeSeparator = (DateTimeSeparator) obj;
                statement.bindLong(1, dateTimeSeparator.separatorId);
                statement.bindLong(2, dateTimeSeparator.messageId);
                if (dateTimeSeparator.typeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateTimeSeparator.typeValue);
                }
                Long date = this.database.dateConverter.dateToTimestamp(dateTimeSeparator.date);
                if (date == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, date);
                }
                if (dateTimeSeparator.label == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, dateTimeSeparator.label);
                }
                statement.bindLong(6, (long) (dateTimeSeparator.visible ? 1 : 0));
                return;
            }
            case 3: {
                // Eight placeholders in the user column order: id at 1 is bound directly as a
                // long, and isMale comes last at 8.
                User user = (User) obj;
                statement.bindLong(1, user.id);
                if (user.color == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.color);
                }
                statement.bindLong(3, (long) (user.isYou ? 1 : 0));
                if (user.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.name);
                }
                if (user.phoneNumber == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.phoneNumber);
                }
                statement.bindLong(6, (long) (user.isVerified ? 1 : 0));
                if (user.avatarPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user.avatarPath);
                }
                statement.bindLong(8, (long) (user.isMale ? 1 : 0));
                return;
            }
            // Kind 4 and the default both pass a PageRequest to bindCrossRef, which branches on
            // kind again.
            case 4:
                bindCrossRef(statement, (PageRequest) obj);
                return;
            default:
                bindCrossRef(statement, (PageRequest) obj);
                return;
        }
    }

    /**
     * Binds storyId at 1 and userId at 2, each widened to long, so story 3 and user 8 bind 3L and
     * 8L. Both branches are identical, so the conflict clause from createQuery is the only
     * difference between kind 4 and the rest.
     */
    public final void bindCrossRef(SupportSQLiteStatement statement, PageRequest crossRef) {
        switch (this.kind) {
            case 4:
                statement.bindLong(1, (long) crossRef.storyId);
                statement.bindLong(2, (long) crossRef.userId);
                return;
            default:
                statement.bindLong(1, (long) crossRef.storyId);
                statement.bindLong(2, (long) crossRef.userId);
                return;
        }
    }
}
