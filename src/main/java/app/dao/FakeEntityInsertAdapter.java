package app.dao;

import com.ixlefen.iwhats.models.ReceiverType;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.Story;
import app.model.User;
import app.relation.PageRequest;
import k1.g0_2;
import k1.n_2;
import o1.h_2;

/**
 * One adapter serves six insert shapes. The kind selects both the SQL in m() and the binding in
 * s(), so the two switches must stay in step. Kinds 0 to 3 take a Story, Message,
 * DateTimeSeparator and User, and kind 4 and above take a PageRequest cross reference.
 */
public final class FakeEntityInsertAdapter extends n_2 {
    // Selects the entity table this adapter writes to.
    public final int kind;
    public final ChatDao database;

    public FakeEntityInsertAdapter(ChatDao chatDao, g0_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.database = chatDao;
    }

    @Override
    public final String m() {
        String str;
        // With OR IGNORE, a key conflict keeps the existing row and drops the new one. With OR
        // REPLACE, the existing row is removed and the new one written. So story, user and kind-4
        // cross-ref inserts never overwrite, while message, separator and default cross-ref
        // inserts do.
        switch (this.kind) {
            case 0:
                // 21 columns and 21 placeholders. s() kind 0 binds positions 1 to 21 in exactly
                // this order.
                str = "INSERT OR IGNORE INTO `fake_entity_story` (`story_id`,`updated_at`,`app_name`,`group_name`,`group_avatar_path`,`is_default_group_info`,`is_group`,`is_use_default_wallpaper`,`wallpaper_path`,`date_time`,`is_new`,`last_message_status`,`is_dim_mode`,`note`,`is_default_noted`,`is_default_subtitle`,`subtitle`,`scene_ratio`,`receiver_type`,`action_color`,`inputting_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                // 27 columns and 27 placeholders. s() kind 1 binds positions 1 to 27 in this
                // order, so reordering here means reordering there.
                str = "INSERT OR REPLACE INTO `fake_entity_message` (`message_id`,`message_index`,`user_id`,`story_id`,`content`,`additional_content`,`is_photo`,`is_system`,`is_reply_status`,`status_content`,`status_owner_id`,`mark_as_sticker`,`giphy_media_id`,`is_audio`,`is_listened`,`status`,`custom_status`,`reply_message_id`,`date_time`,`assigned_emoji`,`mask_as_deleted`,`is_missed_call`,`is_missed_video_call`,`is_send_contact`,`is_whatsapp_account`,`is_unread_messages_separator`,`reaction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 2:
                str = "INSERT OR REPLACE INTO `fake_entity_date_time_separator` (`date_time_separator_id`,`message_owner_id`,`type`,`date_time`,`custom_format`,`is_twelve_hour`) VALUES (?,?,?,?,?,?)";
                break;
            case 3:
                str = "INSERT OR IGNORE INTO `fake_entity_user` (`user_id`,`color`,`is_your`,`name`,`phone_number`,`is_verified`,`avatar_path`,`is_male`) VALUES (?,?,?,?,?,?,?,?)";
                break;
            case 4:
                str = "INSERT OR IGNORE INTO `fake_entity_story_user_cross_ref` (`story_id`,`user_id`) VALUES (?,?)";
                break;
            default:
                str = "INSERT OR REPLACE INTO `fake_entity_story_user_cross_ref` (`story_id`,`user_id`) VALUES (?,?)";
                break;
        }
        return str;
    }

    /**
     * Positions are 1-based and follow the column order of the matching m() string. A null field
     * goes through J(i) and a present one through a typed setter, so every position is bound on
     * every call and none is skipped.
     */
    @Override
    public final void s(h_2 statement, Object obj) {
        switch (this.kind) {
            case 0: {
                String str;
                // The cast throws ClassCastException if obj does not match the kind. The caller
                // must pair each object with the right adapter.
                Story story = (Story) obj;
                statement.v(1, story.id);
                // Dates go through dateConverter first, and a null result is treated like any
                // other null field.
                Long updatedAt = this.database.dateConverter.dateToTimestamp(story.updatedAt);
                if (updatedAt == null) {
                    statement.J(2);
                } else {
                    statement.v(2, updatedAt);
                }
                if (story.appName == null) {
                    statement.J(3);
                } else {
                    statement.k(3, story.appName);
                }
                if (story.groupName == null) {
                    statement.J(4);
                } else {
                    statement.k(4, story.groupName);
                }
                if (story.groupAvatarPath == null) {
                    statement.J(5);
                } else {
                    statement.k(5, story.groupAvatarPath);
                }
                // Booleans are written as 1 or 0 longs. For example, isGroup true binds position 7
                // to 1L.
                statement.v(6, (long) (story.isDefaultGroupInfo ? 1 : 0));
                statement.v(7, (long) (story.isGroup ? 1 : 0));
                statement.v(8, (long) (story.isUseDefaultWallpaper ? 1 : 0));
                if (story.wallpaperPath == null) {
                    statement.J(9);
                } else {
                    statement.k(9, story.wallpaperPath);
                }
                Long dateTime = this.database.dateConverter.dateToTimestamp(story.dateTime);
                if (dateTime == null) {
                    statement.J(10);
                } else {
                    statement.v(10, dateTime);
                }
                statement.v(11, (long) (story.isNew ? 1 : 0));
                if (story.lastMessageStatus == null) {
                    statement.J(12);
                } else {
                    statement.k(12, story.lastMessageStatus);
                }
                statement.v(13, (long) (story.isDimMode ? 1 : 0));
                if (story.note == null) {
                    statement.J(14);
                } else {
                    statement.k(14, story.note);
                }
                statement.v(15, (long) (story.isDefaultNoted ? 1 : 0));
                statement.v(16, (long) (story.isDefaultSubtitle ? 1 : 0));
                if (story.subtitle == null) {
                    statement.J(17);
                } else {
                    statement.k(17, story.subtitle);
                }
                if (story.sceneRatio == null) {
                    statement.J(18);
                } else {
                    statement.k(18, story.sceneRatio);
                }
                this.database.typeConverter.getClass();
                // The enum is stored by name(), so renaming a ReceiverType constant changes the
                // text written. A null receiverType leaves str null and binds position 19 through
                // J.
                ReceiverType receiverType = story.receiverType;
                if (receiverType != null) {
                    str = receiverType.name();
                } else {
                    str = null;
                }
                if (str == null) {
                    statement.J(19);
                } else {
                    statement.k(19, str);
                }
                if (story.actionColor == null) {
                    statement.J(20);
                } else {
                    statement.k(20, story.actionColor);
                }
                // Both branches return here, which keeps case 0 from falling through into case 1.
                if (story.inputtingText == null) {
                    statement.J(21);
                    return;
                } else {
                    statement.k(21, story.inputtingText);
                    return;
                }
            }
            case 1: {
                Message message = (Message) obj;
                statement.v(1, message.messageId);
                statement.v(2, message.index);
                statement.v(3, message.direction);
                statement.v(4, message.mediaType);
                if (message.path == null) {
                    statement.J(5);
                } else {
                    statement.k(5, message.path);
                }
                if (message.externalDir == null) {
                    statement.J(6);
                } else {
                    statement.k(6, message.externalDir);
                }
                statement.v(7, (long) (message.isInternal ? 1 : 0));
                statement.v(8, (long) (message.isSaved ? 1 : 0));
                statement.v(9, (long) (message.isExternal ? 1 : 0));
                if (message.mediaName == null) {
                    statement.J(10);
                } else {
                    statement.k(10, message.mediaName);
                }
                // progress is a boxed Integer. When null it binds through J, and otherwise it is
                // unboxed and widened, so 42 becomes 42L.
                if (message.progress == null) {
                    statement.J(11);
                } else {
                    statement.v(11, (long) message.progress.intValue());
                }
                statement.v(12, (long) (message.isComplete ? 1 : 0));
                if (message.mediaUrl == null) {
                    statement.J(13);
                } else {
                    statement.k(13, message.mediaUrl);
                }
                statement.v(14, (long) (message.isHidden ? 1 : 0));
                statement.v(15, (long) (message.isForwarded ? 1 : 0));
                if (message.statusName == null) {
                    statement.J(16);
                } else {
                    statement.k(16, message.statusName);
                }
                if (message.quotedText == null) {
                    statement.J(17);
                } else {
                    statement.k(17, message.quotedText);
                }
                // Same handling as progress: a null quotedMessageId goes through J, and otherwise
                // its int value is widened to long.
                if (message.quotedMessageId == null) {
                    statement.J(18);
                } else {
                    statement.v(18, (long) message.quotedMessageId.intValue());
                }
                Long updatedDate = this.database.dateConverter.dateToTimestamp(message.updatedDate);
                if (updatedDate == null) {
                    statement.J(19);
                } else {
                    statement.v(19, updatedDate);
                }
                if (message.text == null) {
                    statement.J(20);
                } else {
                    statement.k(20, message.text);
                }
                statement.v(21, (long) (message.isRead ? 1 : 0));
                statement.v(22, (long) (message.isPinned ? 1 : 0));
                statement.v(23, (long) (message.isFavorite ? 1 : 0));
                statement.v(24, (long) (message.hasExternalThumb ? 1 : 0));
                statement.v(25, (long) (message.isVisible ? 1 : 0));
                statement.v(26, (long) (message.isLocked ? 1 : 0));
                if (message.caption == null) {
                    statement.J(27);
                    return;
                } else {
                    statement.k(27, message.caption);
                    return;
                }
            }
            case 2: {
                // Six positions, matching the six columns of the separator insert. visible lands
                // at position 6 as 1 or 0.
                DateTimeSeparator dateTimeSeparator = (DateTimeSeparator) obj;
                statement.v(1, dateTimeSeparator.separatorId);
                statement.v(2, dateTimeSeparator.messageId);
                if (dateTimeSeparator.typeValue == null) {
                    statement.J(3);
                } else {
                    statement.k(3, dateTimeSeparator.typeValue);
                }
                Long date = this.database.dateConverter.dateToTimestamp(dateTimeSeparator.date);
                if (date == null) {
                    statement.J(4);
                } else {
                    statement.v(4, date);
                }
                if (dateTimeSeparator.label == null) {
                    statement.J(5);
                } else {
                    statement.k(5, dateTimeSeparator.label);
                }
                statement.v(6, (long) (dateTimeSeparator.visible ? 1 : 0));
                return;
            }
            case 3: {
                User user = (User) obj;
                statement.v(1, user.id);
                if (user.color == null) {
                    statement.J(2);
                } else {
                    statement.k(2, user.color);
                }
                statement.v(3, (long) (user.isYou ? 1 : 0));
                if (user.name == null) {
                    statement.J(4);
                } else {
                    statement.k(4, user.name);
                }
                if (user.phoneNumber == null) {
                    statement.J(5);
                } else {
                    statement.k(5, user.phoneNumber);
                }
                statement.v(6, (long) (user.isVerified ? 1 : 0));
                if (user.avatarPath == null) {
                    statement.J(7);
                } else {
                    statement.k(7, user.avatarPath);
                }
                statement.v(8, (long) (user.isMale ? 1 : 0));
                return;
            }
            // Kind 4 and the default bind the same way. Only the conflict clause in m() tells them
            // apart.
            case 4:
                bindCrossRef(statement, (PageRequest) obj);
                return;
            default:
                bindCrossRef(statement, (PageRequest) obj);
                return;
        }
    }

    /**
     * storyId goes to position 1 and userId to position 2, both cast to long. A null crossRef
     * throws NullPointerException on the first field access.
     */
    public final void bindCrossRef(h_2 statement, PageRequest crossRef) {
        switch (this.kind) {
            case 4:
                statement.v(1, (long) crossRef.storyId);
                statement.v(2, (long) crossRef.userId);
                return;
            default:
                statement.v(1, (long) crossRef.storyId);
                statement.v(2, (long) crossRef.userId);
                return;
        }
    }
}
