/*
 * Reads and writes stories, their messages, users and the story–user cross references in a Room
 * database. Each write method hands a callable to write(), and each read hands a StoryQueryTask to
 * read(); both go through CoroutinesRoom with the caller's Kotlin Continuation, and the coroutine
 * result object is returned. The three load...By... methods take a LongSparseArray mapping an id
 * to an ArrayList and append matching rows to those lists in place, in batches of at most 999 ids.
 * The database, the converter fields and the adapters, statements and queries built in the
 * constructor are shared by all of these paths.
 */
package app.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.ixlefen.iwhats.models.ReceiverType;

import kotlin.jvm.internal.Intrinsics;
import androidx.collection.LongSparseArray;
import converters.MediaFiles;
import androidx.room.util.CursorUtil;
import app.model.Message;
import app.model.Story;
import app.model.User;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.DateTimeSeparator;
import app.relation.PageRequest;
import app.response.PageResponse;
import app.response.StoryDetailResponse;
import app.response.StoryResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChatDao {
    /**
     * Calls made through this field use static MediaFiles methods. The getClass() call placed
     * before them only forces a NullPointerException if the field is null.
     */
    public final MediaFiles dateConverter = new MediaFiles();
    /**
     * Used only before the receiver_type conversion in loadStoriesByUser, again as a null check
     * ahead of a static call.
     */
    public final MediaFiles typeConverter = new MediaFiles();

    public final RoomDatabase database;

    public final FakeEntityInsertAdapter messageAdapter;

    public final FakeEntityInsertAdapter storyAdapter;

    public final FakeEntityInsertAdapter userAdapter;

    public final FakeEntityInsertAdapter callAdapter;

    public final FakeEntityInsertAdapter settingsAdapter;

    public final FakeEntityInsertAdapter deleteAdapter;

    public final MultiEntityAdapter callDeleteStatement;

    public final MultiEntityAdapter callUpdateStatement;

    public final MultiEntityAdapter settingsUpdateStatement;

    public final MultiEntityAdapter messageInsertStatement;

    public final MultiEntityAdapter messageDeleteStatement;

    public final MultiEntityAdapter storyInsertStatement;

    public final MultiEntityAdapter storyDeleteStatement;

    public final MultiEntityAdapter userInsertStatement;

    public final DeleteStoryQuery unreadMessageQuery;

    public final DeleteStoryQuery pinnedMessageQuery;

    /**
     * Builds every adapter, statement and query object once, each bound to this DAO and the same
     * database, so all of them exist before any read or write runs.
     */
    public ChatDao(RoomDatabase database) {
        this.database = database;

        this.messageAdapter = new FakeEntityInsertAdapter(this, database, 0);
        this.storyAdapter = new FakeEntityInsertAdapter(this, database, 1);
        this.userAdapter = new FakeEntityInsertAdapter(this, database, 2);
        this.callAdapter = new FakeEntityInsertAdapter(this, database, 3);
        this.settingsAdapter = new FakeEntityInsertAdapter(this, database, 4);
        this.deleteAdapter = new FakeEntityInsertAdapter(this, database, 5);
        this.callDeleteStatement = new MultiEntityAdapter(this, database, 6);
        this.callUpdateStatement = new MultiEntityAdapter(this, database, 7);
        this.settingsUpdateStatement = new MultiEntityAdapter(this, database, 8);

        new MultiEntityAdapter(this, database, 0);
        this.messageInsertStatement = new MultiEntityAdapter(this, database, 1);
        this.messageDeleteStatement = new MultiEntityAdapter(this, database, 2);
        this.storyInsertStatement = new MultiEntityAdapter(this, database, 3);
        this.storyDeleteStatement = new MultiEntityAdapter(this, database, 4);
        this.userInsertStatement = new MultiEntityAdapter(this, database, 5);

        this.unreadMessageQuery = new DeleteStoryQuery(database, 0);
        this.pinnedMessageQuery = new DeleteStoryQuery(database, 1);
    }

    /**
     * Appends to each list in the map, keyed by story id, every message row whose story_id equals
     * that key; the caller owns the lists and reads them afterwards. Each key becomes one bound ?
     * parameter, so maps over 999 entries are split and handled recursively to stay within
     * SQLite's default limit on bound parameters.
     */
    public final void loadMessagesByStory(final LongSparseArray messageHashMap) {
        // An empty map returns at once, so a query with an empty IN () list is never built.
        if (messageHashMap.isEmpty()) {
            return;
        } else if (messageHashMap.size() > 999) {
            // Process the keys in batches of at most 999
            LongSparseArray hashMapBuilder = new LongSparseArray(999);
            // Example: 2500 keys run as batches of 999, 999 and 502. The batch maps hold the same
            // ArrayList objects as the caller's map, so rows still land in the caller's lists.
            int tmpIndex = 0;
            int count = 0;
            int messageHashMapSize = messageHashMap.size();
            while (tmpIndex < messageHashMapSize) {
                hashMapBuilder.put(messageHashMap.keyAt(tmpIndex), (ArrayList) messageHashMap.valueAt(tmpIndex));
                ++tmpIndex;
                ++count;
                // Each full batch of 999 is loaded immediately and then replaced by a new map. The
                // recursive call takes the else branch because its size is not above 999.
                if (count == 999) {
                    this.loadMessagesByStory(hashMapBuilder);
                    hashMapBuilder = new LongSparseArray(999);
                    count = 0;
                }
            }
            // Flushes the last partial batch. When the key count is an exact multiple of 999,
            // count is 0 here and no extra query runs.
            if (count > 0) {
                this.loadMessagesByStory(hashMapBuilder);
            }
            return;
        } else {
            // The column order in this SELECT is fixed, and the cursor is read below by position 0
            // to 26. Adding, removing or moving a column means shifting every later index.
            StringBuilder stringBuilder = new StringBuilder("SELECT `message_id`,`message_index`,`user_id`,`story_id`,`content`,`additional_content`,`is_photo`,`is_system`,`is_reply_status`,`status_content`,`status_owner_id`,`mark_as_sticker`,`giphy_media_id`,`is_audio`,`is_listened`,`status`,`custom_status`,`reply_message_id`,`date_time`,`assigned_emoji`,`mask_as_deleted`,`is_missed_call`,`is_missed_video_call`,`is_send_contact`,`is_whatsapp_account`,`is_unread_messages_separator`,`reaction` FROM `fake_entity_message` WHERE `story_id` IN (");
            int fromIndex = messageHashMap.size();
            // Appends one ? per key, separated by commas; for example, three keys give IN (?,?,?).
            StringUtil.appendPlaceholders(stringBuilder, fromIndex);
            stringBuilder.append(")");
            // The argument count must equal the number of placeholders; the + 0 adds nothing.
            RoomSQLiteQuery sb = RoomSQLiteQuery.acquire(stringBuilder.toString(), fromIndex + 0);
            int argIndex = 1;
            fromIndex = messageHashMap.size();
            int keyIndex = 0;
            while (keyIndex < fromIndex) {
                // SQLite bind positions start at 1, so argIndex always runs one ahead of keyIndex.
                sb.bindLong(argIndex, messageHashMap.keyAt(keyIndex));
                ++keyIndex;
                ++argIndex;
            }

            Cursor cursor = DBUtil.query(this.database, sb, false);
            try {
                // story_id is looked up by name to route each row. If the cursor has no such
                // column, the method returns with every list untouched.
                int storyIdColumn = CursorUtil.getColumnIndex(cursor, "story_id");
                if (storyIdColumn == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    long storyId = cursor.getLong(storyIdColumn);
                    // Rows whose story id has no list in the map are skipped.
                    ArrayList<Message> messages = (ArrayList) messageHashMap.get(storyId, null);
                    if (messages != null) {
                        // Columns map to fields by position, not by name. For example, user_id (2)
                        // is stored in direction and story_id (3) in mediaType.
                        int messageId = cursor.getInt(0);
                        int messageIndex = cursor.getInt(1);
                        Message message = new Message(messageId, messageIndex);
                        message.direction = cursor.getInt(2);
                        message.mediaType = cursor.getInt(3);

                        String text;
                        // Nullable text columns are checked with isNull first, so SQL NULL stays
                        // null rather than being read as a string.
                        if (cursor.isNull(4)) {
                            text = null;
                        } else {
                            text = cursor.getString(4);
                        }

                        message.setPath(text);
                        if (cursor.isNull(5)) {
                            text = null;
                        } else {
                            text = cursor.getString(5);
                        }

                        message.externalDir = text;
                        boolean flag;
                        // Flag columns are stored as integers: any non-zero value reads as true
                        // and 0 reads as false.
                        if (cursor.getInt(6) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isInternal = flag;
                        if (cursor.getInt(7) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isSaved = flag;
                        if (cursor.getInt(8) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isExternal = flag;

                        if (cursor.isNull(9)) {
                            text = null;
                        } else {
                            text = cursor.getString(9);
                        }

                        message.mediaName = text;

                        Integer number;
                        // Nullable integers are boxed, so a NULL column stays null instead of
                        // becoming 0.
                        if (cursor.isNull(10)) {
                            number = null;
                        } else {
                            number = cursor.getInt(10);
                        }

                        message.progress = number;
                        if (cursor.getInt(11) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isComplete = flag;

                        if (cursor.isNull(12)) {
                            text = null;
                        } else {
                            text = cursor.getString(12);
                        }

                        message.mediaUrl = text;
                        if (cursor.getInt(13) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isHidden = flag;
                        if (cursor.getInt(14) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isForwarded = flag;

                        if (cursor.isNull(15)) {
                            text = null;
                        } else {
                            text = cursor.getString(15);
                        }

                        Intrinsics.checkNotNullParameter(text, "<set-?>");
                        message.statusName = text;

                        if (cursor.isNull(16)) {
                            text = null;
                        } else {
                            text = cursor.getString(16);
                        }

                        message.quotedText = text;

                        if (cursor.isNull(17)) {
                            number = null;
                        } else {
                            number = cursor.getInt(17);
                        }

                        message.quotedMessageId = number;

                        Long timestamp;
                        // date_time is read as a nullable Long and turned into a Date by
                        // MediaFiles.fromTimestamp.
                        if (cursor.isNull(18)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(18);
                        }

                        MediaFiles converter = this.dateConverter;
                        converter.getClass();
                        message.updatedDate = MediaFiles.fromTimestamp(timestamp);

                        if (cursor.isNull(19)) {
                            text = null;
                        } else {
                            text = cursor.getString(19);
                        }

                        message.text = text;

                        if (cursor.getInt(20) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isRead = flag;

                        if (cursor.getInt(21) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isPinned = flag;

                        if (cursor.getInt(22) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isFavorite = flag;

                        if (cursor.getInt(23) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.hasExternalThumb = flag;

                        if (cursor.getInt(24) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isVisible = flag;

                        if (cursor.getInt(25) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        message.isLocked = flag;

                        String reaction;
                        if (cursor.isNull(26)) {
                            reaction = null;
                        } else {
                            reaction = cursor.getString(26);
                        }

                        message.caption = reaction;
                        // The SQL has no ORDER BY, so messages inside each list come in whatever
                        // order SQLite returns. Lists are only appended to, so calling again with
                        // the same lists adds each message a second time.
                        messages.add(message);
                    }
                }
            } finally {
                // Closing in finally also covers the early return for a missing story_id column
                // and any exception thrown while reading.
                cursor.close();
            }
        }

    }



    /**
     * Appends to each list, keyed by user id, every story linked to that user through
     * fake_entity_story_user_cross_ref. A story shared by several requested users is added to each
     * of their lists as a separate Story object. Key counts over 999 are split into batches
     * exactly as in loadMessagesByStory.
     */
    public final void loadStoriesByUser(final LongSparseArray tempMap) {
        if (tempMap.isEmpty()) {
            return;
        } else if (tempMap.size() > 999) {
            // Process the keys in batches of at most 999
            LongSparseArray tmpMap = new LongSparseArray(999);
            int tmpIndex = 0;
            int count = 0;

            for (int mapSize = tempMap.size(); tmpIndex < mapSize; ) {
                tmpMap.put(tempMap.keyAt(tmpIndex), (ArrayList) tempMap.valueAt(tmpIndex));
                ++tmpIndex;
                ++count;
                if (count == 999) {
                    this.loadStoriesByUser(tmpMap);
                    tmpMap = new LongSparseArray(999);
                    count = 0;
                }
            }

            if (count > 0) {
                this.loadStoriesByUser(tmpMap);
            }

            return;
        } else {
            // The inner join yields one row per user–story link. The 21 story columns sit at
            // positions 0 to 20, and the junction's user_id is appended last at position 21.
            StringBuilder stringBuilder = new StringBuilder("SELECT `fake_entity_story`.`story_id` AS `story_id`,`fake_entity_story`.`updated_at` AS `updated_at`,`fake_entity_story`.`app_name` AS `app_name`,`fake_entity_story`.`group_name` AS `group_name`,`fake_entity_story`.`group_avatar_path` AS `group_avatar_path`,`fake_entity_story`.`is_default_group_info` AS `is_default_group_info`,`fake_entity_story`.`is_group` AS `is_group`,`fake_entity_story`.`is_use_default_wallpaper` AS `is_use_default_wallpaper`,`fake_entity_story`.`wallpaper_path` AS `wallpaper_path`,`fake_entity_story`.`date_time` AS `date_time`,`fake_entity_story`.`is_new` AS `is_new`,`fake_entity_story`.`last_message_status` AS `last_message_status`,`fake_entity_story`.`is_dim_mode` AS `is_dim_mode`,`fake_entity_story`.`note` AS `note`,`fake_entity_story`.`is_default_noted` AS `is_default_noted`,`fake_entity_story`.`is_default_subtitle` AS `is_default_subtitle`,`fake_entity_story`.`subtitle` AS `subtitle`,`fake_entity_story`.`scene_ratio` AS `scene_ratio`,`fake_entity_story`.`receiver_type` AS `receiver_type`,`fake_entity_story`.`action_color` AS `action_color`,`fake_entity_story`.`inputting_text` AS `inputting_text`,_junction.`user_id` FROM `fake_entity_story_user_cross_ref` AS _junction INNER JOIN `fake_entity_story` ON (_junction.`story_id` = `fake_entity_story`.`story_id`) WHERE _junction.`user_id` IN (");
            int sb = tempMap.size();
            StringUtil.appendPlaceholders(stringBuilder, sb);
            stringBuilder.append(")");
            // Despite its name, mapSize holds the acquired query, and count below holds the number
            // of keys.
            RoomSQLiteQuery mapSize = RoomSQLiteQuery.acquire(stringBuilder.toString(), sb + 0);
            int count = tempMap.size();
            int argIndex = 1;
            int tmpIndex = 0;

            while (tmpIndex < count) {
                mapSize.bindLong(argIndex, tempMap.keyAt(tmpIndex));
                ++tmpIndex;
                ++argIndex;
            }

            Cursor cursor = DBUtil.query(this.database, mapSize, false);
            try {
                while (cursor.moveToNext()) {
                    // The routing key is read from position 21 with no name lookup, so it depends
                    // on the SELECT keeping user_id last.
                    long userId = cursor.getLong(21);
                    ArrayList<Story> it = (ArrayList) tempMap.get(userId, null);
                    if (it != null) {
                        int storyId = cursor.getInt(0);
                        Long updatedAtMillis;
                        if (cursor.isNull(1)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = cursor.getLong(1);
                        }

                        dateConverter.getClass();
                        // updated_at and date_time both go through MediaFiles.fromTimestamp; only
                        // this first call is preceded by the dateConverter null check.
                        Date updatedAt = MediaFiles.fromTimestamp(updatedAtMillis);
                        String appName;
                        if (cursor.isNull(2)) {
                            appName = null;
                        } else {
                            appName = cursor.getString(2);
                        }


                        String groupName;
                        if (cursor.isNull(3)) {
                            groupName = null;
                        } else {
                            groupName = cursor.getString(3);
                        }


                        String groupAvatarPath;
                        if (cursor.isNull(4)) {
                            groupAvatarPath = null;
                        } else {
                            groupAvatarPath = cursor.getString(4);
                        }

                        boolean isDefaultGroupInfo;
                        if (cursor.getInt(5) != 0) {
                            isDefaultGroupInfo = true;
                        } else {
                            isDefaultGroupInfo = false;
                        }

                        boolean isGroup;
                        if (cursor.getInt(6) != 0) {
                            isGroup = true;
                        } else {
                            isGroup = false;
                        }

                        boolean isUseDefaultWallpaper;
                        if (cursor.getInt(7) != 0) {
                            isUseDefaultWallpaper = true;
                        } else {
                            isUseDefaultWallpaper = false;
                        }

                        String wallpaperPath;
                        if (cursor.isNull(8)) {
                            wallpaperPath = null;
                        } else {
                            wallpaperPath = cursor.getString(8);
                        }

                        Long dateTimeMillis;
                        if (cursor.isNull(9)) {
                            dateTimeMillis = null;
                        } else {
                            dateTimeMillis = cursor.getLong(9);
                        }

                        Date dateTime = MediaFiles.fromTimestamp(dateTimeMillis);

                        boolean isNew;
                        if (cursor.getInt(10) != 0) {
                            isNew = true;
                        } else {
                            isNew = false;
                        }

                        String lastMessageStatus;
                        if (cursor.isNull(11)) {
                            lastMessageStatus = null;
                        } else {
                            lastMessageStatus = cursor.getString(11);
                        }

                        boolean isDimMode;
                        if (cursor.getInt(12) != 0) {
                            isDimMode = true;
                        } else {
                            isDimMode = false;
                        }

                        String note;
                        if (cursor.isNull(13)) {
                            note = null;
                        } else {
                            note = cursor.getString(13);
                        }

                        boolean isDefaultNoted;
                        if (cursor.getInt(14) != 0) {
                            isDefaultNoted = true;
                        } else {
                            isDefaultNoted = false;
                        }

                        boolean isDefaultSubtitle;
                        if (cursor.getInt(15) != 0) {
                            isDefaultSubtitle = true;
                        } else {
                            isDefaultSubtitle = false;
                        }

                        String subtitle;
                        if (cursor.isNull(16)) {
                            subtitle = null;
                        } else {
                            subtitle = cursor.getString(16);
                        }

                        String sceneRatio;
                        if (cursor.isNull(17)) {
                            sceneRatio = null;

                        } else {
                            sceneRatio = cursor.getString(17);

                        }

                        String receiverTypeText;
                        if (cursor.isNull(18)) {
                            receiverTypeText = null;

                        } else {
                            receiverTypeText = cursor.getString(18);
                        }

                        typeConverter.getClass();
                        // receiver_type is stored as text and converted to a ReceiverType by
                        // MediaFiles.toReceiverType.
                        ReceiverType receiverType = MediaFiles.toReceiverType(receiverTypeText);
                        String actionColor;
                        if (cursor.isNull(19)) {
                            actionColor = null;
                        } else {
                            actionColor = cursor.getString(19);

                        }

                        String inputtingText;
                        if (cursor.isNull(20)) {
                            inputtingText = null;
                        } else {
                            inputtingText = cursor.getString(20);
                        }

                        // The Story constructor is positional, so these arguments must follow its
                        // parameter order exactly.
                        Story story = new Story(
                                storyId,
                                updatedAt, appName, groupName, groupAvatarPath, isDefaultGroupInfo, isGroup,
                                isUseDefaultWallpaper, wallpaperPath, dateTime, isNew, lastMessageStatus, isDimMode, note, isDefaultNoted, isDefaultSubtitle, subtitle, sceneRatio, receiverType, actionColor, inputtingText);
                        it.add(story);
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Mirrors loadStoriesByUser in the other direction. It appends to each list, keyed by story
     * id, every user linked through the cross-reference table, creating one User per link row. The
     * same 999-key batching applies.
     */
    public final void loadUsersByStory(final LongSparseArray tempMap) {
        if (tempMap.isEmpty()) {
            return;
        }

        if (tempMap.size() > 999) {
            // Process the keys in batches of at most 999
            LongSparseArray tmpMap = new LongSparseArray(999);
            int tmpIndex = 0;
            int count = 0;
            int mapSize = tempMap.size();
            while (tmpIndex < mapSize) {
                tmpMap.put(tempMap.keyAt(tmpIndex), (ArrayList) tempMap.valueAt(tmpIndex));
                ++tmpIndex;
                ++count;
                if (count == 999) {
                    this.loadUsersByStory(tmpMap);
                    tmpMap = new LongSparseArray(999);
                    count = 0;
                }
            }
            if (count > 0) {
                this.loadUsersByStory(tmpMap);
            }
            return;
        } else {
            // The eight user columns take positions 0 to 7, followed by the junction's story_id at
            // position 8, which routes each row.
            StringBuilder stringBuilder = new StringBuilder("SELECT `fake_entity_user`.`user_id` AS `user_id`,`fake_entity_user`.`color` AS `color`,`fake_entity_user`.`is_your` AS `is_your`,`fake_entity_user`.`name` AS `name`,`fake_entity_user`.`phone_number` AS `phone_number`,`fake_entity_user`.`is_verified` AS `is_verified`,`fake_entity_user`.`avatar_path` AS `avatar_path`,`fake_entity_user`.`is_male` AS `is_male`,_junction.`story_id` FROM `fake_entity_story_user_cross_ref` AS _junction INNER JOIN `fake_entity_user` ON (_junction.`user_id` = `fake_entity_user`.`user_id`) WHERE _junction.`story_id` IN (");
            int placeholderCount = tempMap.size();
            StringUtil.appendPlaceholders(stringBuilder, placeholderCount);

            stringBuilder.append(")");

            RoomSQLiteQuery sb = RoomSQLiteQuery.acquire(stringBuilder.toString(), placeholderCount + 0);
            int argIndex = 1;
            int mapSize = tempMap.size();
            int keyIndex = 0;

            while (keyIndex < mapSize) {
                sb.bindLong(argIndex, tempMap.keyAt(keyIndex));
                ++keyIndex;
                ++argIndex;
            }

            Cursor cursor = DBUtil.query(this.database, sb, false);
            try {
                while (cursor.moveToNext()) {
                    String phoneNumber = null;
                    long storyId = cursor.getLong(8);
                    ArrayList<User> it = (ArrayList) tempMap.get(storyId, null);
                    if (it != null) {
                        User user;
                        int userId = cursor.getInt(0);
                        String color = null;
                        if (cursor.isNull(1)) {
                            color = null;
                        } else {
                            color = cursor.getString(1);
                        }

                        boolean isYour;
                        if (cursor.getInt(2) != 0) {
                            isYour = true;
                        } else {
                            isYour = false;
                        }

                        String name = null;
                        if (cursor.isNull(3)) {
                            name = null;
                        } else {
                            name = cursor.getString(3);
                        }

                        if (cursor.isNull(4)) {
                            phoneNumber = null;
                        } else {
                            phoneNumber = cursor.getString(4);
                        }

                        boolean isVerified;
                        if (cursor.getInt(5) != 0) {
                            isVerified = true;
                        } else {
                            isVerified = false;
                        }

                        String avatarPath = null;
                        if (cursor.isNull(6)) {
                            avatarPath = null;
                        } else {
                            avatarPath = cursor.getString(6);
                        }

                        boolean isMale;
                        if (cursor.getInt(7) != 0) {
                            isMale = true;
                        } else {
                            isMale = false;
                        }

                        // User is built positionally from the eight columns in SELECT order.
                        user = new User(userId, color, isYour, name, phoneNumber, isVerified, avatarPath, isMale);
                        it.add(user);
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    // The DAO methods that app.dao2.FakeEntityDao calls: writes through the callables above,
    // reads through StoryQueryTask (the query type picks the row mapping).

    private static RoomSQLiteQuery query(String sql, int... args) {
        // Acquires a pooled Room query with one slot per argument and binds each int as a long at
        // 1-based positions. With no arguments, the SQL must contain no ?.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindLong(i + 1, args[i]);
        }
        return query;
    }

    private Object write(java.util.concurrent.Callable<?> callable, Continuation continuation) {
        // Runs the callable inside a transaction (the true argument) and returns the coroutine
        // result object for the given continuation.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    private Object read(int type, String sql, Continuation continuation, int... args) {
        // Only types 4 and 10 (getStoryMessages and getUserById) run inside a transaction. A fresh
        // CancellationSignal is passed so the query can be cancelled along with the coroutine. The
        // type also selects how StoryQueryTask maps rows.
        return CoroutinesRoom.execute(this.database, type == 4 || type == 10, new android.os.CancellationSignal(), new StoryQueryTask(this, query(sql, args), type), continuation);
    }

    public final Object insertStory(Story story, Continuation<? super Unit> continuation) {
        // The three story writes share DeleteStoryCallable and differ only by the code 0, 1 or 2.
        return write(new DeleteStoryCallable(this, story, 0), continuation);
    }

    public final Object deleteStory(Story story, Continuation<? super Unit> continuation) {
        return write(new DeleteStoryCallable(this, story, 1), continuation);
    }

    public final Object updateStory(Story story, Continuation<? super Unit> continuation) {
        return write(new DeleteStoryCallable(this, story, 2), continuation);
    }

    public final Object insertMessage(Message message, Continuation<? super Unit> continuation) {
        // Message writes follow the same pattern with DeleteMessageCallable codes 0 to 2.
        return write(new DeleteMessageCallable(this, message, 0), continuation);
    }

    public final Object deleteMessage(Message message, Continuation<? super Unit> continuation) {
        return write(new DeleteMessageCallable(this, message, 1), continuation);
    }

    public final Object updateMessage(Message message, Continuation<? super Unit> continuation) {
        return write(new DeleteMessageCallable(this, message, 2), continuation);
    }

    public final Object insertDateTimeSeparator(DateTimeSeparator separator, Continuation<? super Unit> continuation) {
        // Separator writes use DeleteDateTimeSeparatorCallable with codes 0 and 1.
        return write(new DeleteDateTimeSeparatorCallable(this, separator, 0), continuation);
    }

    public final Object deleteDateTimeSeparator(DateTimeSeparator separator, Continuation<? super Unit> continuation) {
        return write(new DeleteDateTimeSeparatorCallable(this, separator, 1), continuation);
    }

    public final Object insertUser(User user, Continuation<? super Unit> continuation) {
        // User writes use DeleteUserCallable with codes 0 and 1.
        return write(new DeleteUserCallable(this, user, 0), continuation);
    }

    public final Object updateUser(User user, Continuation<? super Unit> continuation) {
        return write(new DeleteUserCallable(this, user, 1), continuation);
    }

    public final Object insertStoryUserCrossRef(PageRequest crossRef, Continuation<? super Unit> continuation) {
        // The cross-reference row is passed as a PageRequest; insert and delete use codes 0 and 1.
        return write(new DeleteCrossRefCallable(this, crossRef, 0), continuation);
    }

    public final Object deleteStoryUserCrossRef(PageRequest crossRef, Continuation<? super Unit> continuation) {
        return write(new DeleteCrossRefCallable(this, crossRef, 1), continuation);
    }

    public final Object deleteStoryMessages(int storyId, Continuation<? super Unit> continuation) {
        // Both bulk deletes take only a story id and share StoryIdCallable, with codes 0 and 1.
        return write(new StoryIdCallable(this, storyId, 0), continuation);
    }

    public final Object deleteStoryUserCrossRefStory(int storyId, Continuation<? super Unit> continuation) {
        return write(new StoryIdCallable(this, storyId, 1), continuation);
    }

    public final Object getStoryById(int storyId, Continuation<? super Story> continuation) {
        // Read type 1, with the id bound as the single parameter.
        return read(1, "SELECT * FROM fake_entity_story WHERE story_id = ?", continuation, storyId);
    }

    public final Object getUserById(int userId, Continuation<? super List<PageResponse>> continuation) {
        // Type 10 runs inside a transaction and resolves to a list rather than a single row.
        return read(10, "SELECT * FROM fake_entity_user WHERE user_id = ?", continuation, userId);
    }

    public final Object getUserMaxId(Continuation<? super Integer> continuation) {
        // SQL MAX over an empty table yields one row holding NULL, not zero rows.
        return read(2, "SELECT MAX(user_id) FROM fake_entity_user", continuation);
    }

    public final Object getStoryMaxId(Continuation<? super Integer> continuation) {
        return read(5, "SELECT MAX(story_id) FROM fake_entity_story", continuation);
    }

    public final Object getMessageMaxId(Continuation<? super Integer> continuation) {
        return read(6, "SELECT MAX(message_id) FROM fake_entity_message", continuation);
    }

    public final Object getDateTimeSeparatorMaxId(Continuation<? super Integer> continuation) {
        return read(8, "SELECT MAX(date_time_separator_id) FROM fake_entity_date_time_separator", continuation);
    }

    public final Object getMinMessageId(Continuation<? super Integer> continuation) {
        // MIN behaves like the MAX queries on an empty table and yields NULL.
        return read(11, "SELECT MIN(message_id) FROM fake_entity_message", continuation);
    }

    public final Object getDateTimeSeparators(int messageId, Continuation<? super List<DateTimeSeparator>> continuation) {
        // Filters separators by message_owner_id, so messageId must be the id of the owning
        // message.
        return read(7, "SELECT * FROM fake_entity_date_time_separator WHERE message_owner_id = ?", continuation, messageId);
    }

    public final Object getStoryMessages(int storyId, Continuation<? super List<StoryResponse>> continuation) {
        // Type 4 is one of the two read types that run inside a transaction, and the same SQL is
        // used by observeStory.
        return read(4, "SELECT * FROM fake_entity_story WHERE story_id = ?", continuation, storyId);
    }

    /** All chats, the last changed first; the list refreshes when a story changes. */
    public final LiveData<List<Story>> getStories() {
        // Room's invalidation tracker reruns the query whenever fake_entity_story is written;
        // false means it runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"fake_entity_story"}, false, new StoryQueryTask(this, query("SELECT * FROM fake_entity_story ORDER BY updated_at DESC"), 0));
    }

    public final Flow<List<StoryDetailResponse>> observeStoryWithUsers(int storyId) {
        // Re-emits when any of the three listed tables changes, so edits to users or cross
        // references alone also trigger a new query. The true argument runs each query in a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"fake_entity_story_user_cross_ref", "fake_entity_user", "fake_entity_story"}, new StoryQueryTask(this, query("SELECT * FROM fake_entity_story WHERE story_id = ?", storyId), 9));
    }

    public final Flow<List<StoryResponse>> observeStory(int storyId) {
        // Re-emits on changes to messages or stories; type 3 reads the same SQL as
        // getStoryMessages, but as a Flow instead of a one-shot read.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"fake_entity_message", "fake_entity_story"}, new StoryQueryTask(this, query("SELECT * FROM fake_entity_story WHERE story_id = ?", storyId), 3));
    }
}
