/*
 * Creates, checks and removes the SQLite tables of the app's Room database on behalf of Room's
 * open helper. createAllTables issues CREATE TABLE IF NOT EXISTS for nine tables, then Room's
 * master table, and stores the identity hash. onValidateSchema rebuilds an expected description of
 * the same nine tables column by column and compares each with what is read back from the file.
 * dropAllTables removes those nine tables by name. The three schema methods share one table list,
 * so a table or column changed in one place must change in all three, or validation fails on the
 * next open. onCreate and onOpen hand the connection back to the database object given to the
 * constructor, and onPreMigrate clears FTS sync triggers before migrations run.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixlefen.iwhats.db.database.IWDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;


/**
 * Room's open helper drives these hooks. A new file gets createAllTables, then onCreate. An
 * upgrade that has migrations runs onPreMigrate, the migrations, onValidateSchema and
 * onPostMigrate. A destructive fallback runs dropAllTables, then createAllTables. onOpen runs on
 * every open.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    // 0 selects the WorkManager tables, any other value the app's own tables.
    public final int schemaVersion;
    /**
     * Read only by onCreate and onOpen, which cast it to the generated database class; table
     * creation, validation and dropping never use it.
     */
    public final RoomDatabase configuration;

    /**
     * version goes to the Delegate base class, and the open helper takes it as the database
     * version the file is compared against. schemaVersion only feeds the two switches below, and
     * configuration is kept for the lifecycle callbacks.
     */
    public DatabaseSchemaDelegate(RoomDatabase configuration, int version, int schemaVersion) {
        super(version);

        this.schemaVersion = schemaVersion;
        this.configuration = configuration;
    }

    /**
     * IF NOT EXISTS turns each statement into a no-op for a table that is already there, so
     * running this on a file that already holds the tables throws nothing. An existing table with
     * different columns is left untouched and is caught only by onValidateSchema.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The switch has only a default label, so every schemaVersion value, 0 included, runs this
        // branch and the same nine tables are created whatever the constructor received.
        switch (schemaVersion) {
            // The WorkManager branch (schemaVersion 0) stands in WorkDatabaseSchema.
            // Any value other than 0, negatives included, lands in this branch.
            default:
                // Flag fields such as is_male are stored as INTEGER NOT NULL, and optional fields
                // such as phone_number omit NOT NULL. Each NOT NULL here must match a true notNull
                // flag in validateFakeTables, or the comparison fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_user` (`user_id` INTEGER NOT NULL, `color` TEXT NOT NULL, `is_your` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT, `is_verified` INTEGER NOT NULL, `avatar_path` TEXT, `is_male` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                // Twenty-one columns. The validation map for this table is sized 21 and must list
                // exactly the same names with the same nullability.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_story` (`story_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `group_name` TEXT, `group_avatar_path` TEXT, `is_default_group_info` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, `is_use_default_wallpaper` INTEGER NOT NULL, `wallpaper_path` TEXT, `date_time` INTEGER, `is_new` INTEGER NOT NULL, `last_message_status` TEXT NOT NULL, `is_dim_mode` INTEGER NOT NULL, `note` TEXT, `is_default_noted` INTEGER NOT NULL, `is_default_subtitle` INTEGER NOT NULL, `subtitle` TEXT, `scene_ratio` TEXT NOT NULL, `receiver_type` TEXT, `action_color` TEXT, `inputting_text` TEXT, PRIMARY KEY(`story_id`))");
                // user_id and story_id are plain INTEGER columns with no FOREIGN KEY clause, so
                // SQLite neither checks that the referenced user or story exists nor removes
                // messages when a story row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_message` (`message_id` INTEGER NOT NULL, `message_index` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `additional_content` TEXT, `is_photo` INTEGER NOT NULL, `is_system` INTEGER NOT NULL, `is_reply_status` INTEGER NOT NULL, `status_content` TEXT, `status_owner_id` INTEGER, `mark_as_sticker` INTEGER NOT NULL, `giphy_media_id` TEXT, `is_audio` INTEGER NOT NULL, `is_listened` INTEGER NOT NULL, `status` TEXT NOT NULL, `custom_status` TEXT, `reply_message_id` INTEGER, `date_time` INTEGER, `assigned_emoji` TEXT, `mask_as_deleted` INTEGER NOT NULL, `is_missed_call` INTEGER NOT NULL, `is_missed_video_call` INTEGER NOT NULL, `is_send_contact` INTEGER NOT NULL, `is_whatsapp_account` INTEGER NOT NULL, `is_unread_messages_separator` INTEGER NOT NULL, `reaction` TEXT, PRIMARY KEY(`message_id`))");
                // The composite key makes each (story_id, user_id) pair unique. Inserting story 3
                // with user 7 twice violates the key, while user 7 can still join story 4 and
                // story 3 can hold user 8.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_story_user_cross_ref` (`story_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`story_id`, `user_id`))");
                // message_owner_id is required but carries no FOREIGN KEY clause; type, date_time
                // and custom_format may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_date_time_separator` (`date_time_separator_id` INTEGER NOT NULL, `message_owner_id` INTEGER NOT NULL, `type` TEXT, `date_time` INTEGER, `custom_format` TEXT, `is_twelve_hour` INTEGER NOT NULL, PRIMARY KEY(`date_time_separator_id`))");
                // Every one of the twelve columns is INTEGER NOT NULL, so an insert that leaves
                // any size field unset fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_common_settings` (`common_settings_id` INTEGER NOT NULL, `text_size_difference` INTEGER NOT NULL, `title_text_size_difference` INTEGER NOT NULL, `header_icon_size_difference` INTEGER NOT NULL, `username_text_size_difference` INTEGER NOT NULL, `user_avatar_size_difference` INTEGER NOT NULL, `separator_text_size_difference` INTEGER NOT NULL, `single_emoji_text_size_difference` INTEGER NOT NULL, `bottom_text_size_difference` INTEGER NOT NULL, `input_bar_icons_size_difference` INTEGER NOT NULL, `input_bar_placeholder_difference` INTEGER NOT NULL, `is_rabbit_status_bar` INTEGER NOT NULL, PRIMARY KEY(`common_settings_id`))");
                // The column `index` must stay in backticks because INDEX is an SQL keyword;
                // unquoted, this statement would not parse.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_status` (`status_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `status_bar_time` INTEGER, `app_name` TEXT NOT NULL, `avatar_path` TEXT, `username` TEXT NOT NULL, `status_time` INTEGER, `background_path` TEXT, `status` TEXT NOT NULL, `views` TEXT NOT NULL, `status_count` INTEGER NOT NULL, `index` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `note` TEXT, `background_scale_type` TEXT NOT NULL, `show_eye_icon` INTEGER NOT NULL, `show_more_button` INTEGER NOT NULL, `did_insert_first_suggestion` INTEGER NOT NULL, `suggestions` TEXT, `show_suggestions` INTEGER NOT NULL, `time_ago` TEXT, `privacy` TEXT NOT NULL, `hide_subtitle` INTEGER NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`status_id`))");
                // AUTOINCREMENT lets SQLite pick color_id when an insert gives null, and it never
                // reuses an id. With rows 1 to 5, deleting 5 and inserting again yields 6, not 5.
                // SQLite records the last id in its own sqlite_sequence table. message_id,
                // story_id and user_id are all nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_color` (`color_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color_type` TEXT NOT NULL, `hex_code` TEXT NOT NULL, `use_default` INTEGER NOT NULL, `message_id` INTEGER, `story_id` INTEGER, `user_id` INTEGER)");
                // duration is nullable while call_direction and user_id are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_call` (`call_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `call_direction` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `duration` INTEGER, PRIMARY KEY(`call_id`))");
                // Room's bookkeeping table holds the schema identity hash; it is created here
                // alongside the app tables but is not part of the drop list.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key keeps a single row, so a repeated
                // call overwrites the hash instead of adding a row. Room compares this stored
                // value with the hash its open helper was built with and refuses to open the file
                // on a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb5cfd5b377fd505310b2212328230ea')");
                break;
        }
    }

    /**
     * Room calls this after migrations run and when it creates tables in a file that already holds
     * some. A result with false makes Room throw with the result's message, so a mismatch stops
     * the open before any query runs.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // As in createAllTables, only a default label exists, so creation and validation always
        // agree on which nine tables to expect.
        switch (schemaVersion) {
            // The WorkManager branch (schemaVersion 0) stands in WorkDatabaseSchema.
            // Mirrors the branch choice in b: every non-zero schemaVersion is checked against the
            // tables that branch creates.
            default:
                return validateFakeTables(db);
        }
    }

    /**
     * The nine tables are checked in the order they are created, and the method returns at the
     * first whose live description differs. A file with two broken tables therefore reports only
     * the earlier one, and the result is valid only when all nine match.
     */
    private static RoomOpenHelper.ValidationResult validateFakeTables(SupportSQLiteDatabase db) {
        // The capacity 8 equals the column count and only sizes the map. Each key must equal the
        // column's own name, because the live description read from the file is keyed by column
        // name as well.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityUser = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, declared type, notNull, position in the primary key and default
        // value. user_id gets position 1 as the sole key column and every other column gets 0. The
        // default is null because the CREATE statement declares no DEFAULT.
        _columnsFakeEntityUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityUser.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsFakeEntityUser.put("is_your", new TableInfo.Column("is_your", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // notNull is false because the CREATE statement gives phone_number no NOT NULL; flipping
        // either side alone makes validation fail.
        _columnsFakeEntityUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsFakeEntityUser.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityUser.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, 1));
        _columnsFakeEntityUser.put("is_male", new TableInfo.Column("is_male", "INTEGER", true, 0, null, 1));
        // These empty sets match only a live table that declares no foreign keys and no created
        // indices, so adding an index to the table without listing it here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityUser = new TableInfo("fake_entity_user", _columnsFakeEntityUser, _foreignKeysFakeEntityUser, _indicesFakeEntityUser);
        // TableInfo.read queries the open file's table description. For a table that does not
        // exist it yields no columns, so the comparison below fails and the Found part of the
        // message shows an empty table.
        final TableInfo _existingFakeEntityUser = TableInfo.read(db, "fake_entity_user");
        // equals compares the table name, each column's name, type affinity, nullability and key
        // position, plus the foreign keys and indices.
        if (!_infoFakeEntityUser.equals(_existingFakeEntityUser)) {
            // The failure message names the table with an entity class in parentheses, then prints
            // both descriptions, so the differing column can be read off directly.
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_user(com.ixlefen.iwhats.db.tables.User).\n"
                    + " Expected:\n" + _infoFakeEntityUser + "\n"
                    + " Found:\n" + _existingFakeEntityUser);
        }
        // Twenty-one entries, one per column in the CREATE statement for fake_entity_story.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityStory = new HashMap<String, TableInfo.Column>(21);
        _columnsFakeEntityStory.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityStory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStory.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("group_avatar_path", new TableInfo.Column("group_avatar_path", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("is_default_group_info", new TableInfo.Column("is_default_group_info", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("is_group", new TableInfo.Column("is_group", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("is_use_default_wallpaper", new TableInfo.Column("is_use_default_wallpaper", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("wallpaper_path", new TableInfo.Column("wallpaper_path", "TEXT", false, 0, null, 1));
        // date_time is nullable here, unlike updated_at, matching the CREATE statement where only
        // updated_at is NOT NULL.
        _columnsFakeEntityStory.put("date_time", new TableInfo.Column("date_time", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityStory.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("last_message_status", new TableInfo.Column("last_message_status", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStory.put("is_dim_mode", new TableInfo.Column("is_dim_mode", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("is_default_noted", new TableInfo.Column("is_default_noted", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("is_default_subtitle", new TableInfo.Column("is_default_subtitle", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStory.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("scene_ratio", new TableInfo.Column("scene_ratio", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStory.put("receiver_type", new TableInfo.Column("receiver_type", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("action_color", new TableInfo.Column("action_color", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStory.put("inputting_text", new TableInfo.Column("inputting_text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityStory = new TableInfo("fake_entity_story", _columnsFakeEntityStory, _foreignKeysFakeEntityStory, _indicesFakeEntityStory);
        final TableInfo _existingFakeEntityStory = TableInfo.read(db, "fake_entity_story");
        if (!_infoFakeEntityStory.equals(_existingFakeEntityStory)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_story(com.ixlefen.iwhats.db.tables.Story).\n"
                    + " Expected:\n" + _infoFakeEntityStory + "\n"
                    + " Found:\n" + _existingFakeEntityStory);
        }
        // Twenty-seven entries; message_id is the only column with a nonzero key position.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityMessage = new HashMap<String, TableInfo.Column>(27);
        _columnsFakeEntityMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityMessage.put("message_index", new TableInfo.Column("message_index", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsFakeEntityMessage.put("additional_content", new TableInfo.Column("additional_content", "TEXT", false, 0, null, 1));
        _columnsFakeEntityMessage.put("is_photo", new TableInfo.Column("is_photo", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_system", new TableInfo.Column("is_system", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_reply_status", new TableInfo.Column("is_reply_status", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("status_content", new TableInfo.Column("status_content", "TEXT", false, 0, null, 1));
        _columnsFakeEntityMessage.put("status_owner_id", new TableInfo.Column("status_owner_id", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityMessage.put("mark_as_sticker", new TableInfo.Column("mark_as_sticker", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("giphy_media_id", new TableInfo.Column("giphy_media_id", "TEXT", false, 0, null, 1));
        _columnsFakeEntityMessage.put("is_audio", new TableInfo.Column("is_audio", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_listened", new TableInfo.Column("is_listened", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsFakeEntityMessage.put("custom_status", new TableInfo.Column("custom_status", "TEXT", false, 0, null, 1));
        // reply_message_id is nullable, so a message without a reply keeps null here and still
        // validates.
        _columnsFakeEntityMessage.put("reply_message_id", new TableInfo.Column("reply_message_id", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityMessage.put("date_time", new TableInfo.Column("date_time", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityMessage.put("assigned_emoji", new TableInfo.Column("assigned_emoji", "TEXT", false, 0, null, 1));
        _columnsFakeEntityMessage.put("mask_as_deleted", new TableInfo.Column("mask_as_deleted", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_missed_call", new TableInfo.Column("is_missed_call", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_missed_video_call", new TableInfo.Column("is_missed_video_call", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_send_contact", new TableInfo.Column("is_send_contact", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_whatsapp_account", new TableInfo.Column("is_whatsapp_account", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("is_unread_messages_separator", new TableInfo.Column("is_unread_messages_separator", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityMessage.put("reaction", new TableInfo.Column("reaction", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityMessage = new TableInfo("fake_entity_message", _columnsFakeEntityMessage, _foreignKeysFakeEntityMessage, _indicesFakeEntityMessage);
        final TableInfo _existingFakeEntityMessage = TableInfo.read(db, "fake_entity_message");
        if (!_infoFakeEntityMessage.equals(_existingFakeEntityMessage)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_message(com.ixlefen.iwhats.db.tables.Message).\n"
                    + " Expected:\n" + _infoFakeEntityMessage + "\n"
                    + " Found:\n" + _existingFakeEntityMessage);
        }
        // The key positions 1 and 2 follow the column order inside PRIMARY KEY(story_id, user_id).
        // Swapping them here would describe a different key and fail against the live table.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityStoryUserCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsFakeEntityStoryUserCrossRef.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityStoryUserCrossRef.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityStoryUserCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityStoryUserCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityStoryUserCrossRef = new TableInfo("fake_entity_story_user_cross_ref", _columnsFakeEntityStoryUserCrossRef, _foreignKeysFakeEntityStoryUserCrossRef, _indicesFakeEntityStoryUserCrossRef);
        final TableInfo _existingFakeEntityStoryUserCrossRef = TableInfo.read(db, "fake_entity_story_user_cross_ref");
        if (!_infoFakeEntityStoryUserCrossRef.equals(_existingFakeEntityStoryUserCrossRef)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_story_user_cross_ref(com.ixlefen.iwhats.db.tables.relations.StoryUserCrossRef).\n"
                    + " Expected:\n" + _infoFakeEntityStoryUserCrossRef + "\n"
                    + " Found:\n" + _existingFakeEntityStoryUserCrossRef);
        }
        // Six entries; only date_time_separator_id and message_owner_id and is_twelve_hour are
        // marked notNull.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityDateTimeSeparator = new HashMap<String, TableInfo.Column>(6);
        _columnsFakeEntityDateTimeSeparator.put("date_time_separator_id", new TableInfo.Column("date_time_separator_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityDateTimeSeparator.put("message_owner_id", new TableInfo.Column("message_owner_id", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityDateTimeSeparator.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFakeEntityDateTimeSeparator.put("date_time", new TableInfo.Column("date_time", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityDateTimeSeparator.put("custom_format", new TableInfo.Column("custom_format", "TEXT", false, 0, null, 1));
        _columnsFakeEntityDateTimeSeparator.put("is_twelve_hour", new TableInfo.Column("is_twelve_hour", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityDateTimeSeparator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityDateTimeSeparator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityDateTimeSeparator = new TableInfo("fake_entity_date_time_separator", _columnsFakeEntityDateTimeSeparator, _foreignKeysFakeEntityDateTimeSeparator, _indicesFakeEntityDateTimeSeparator);
        final TableInfo _existingFakeEntityDateTimeSeparator = TableInfo.read(db, "fake_entity_date_time_separator");
        if (!_infoFakeEntityDateTimeSeparator.equals(_existingFakeEntityDateTimeSeparator)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_date_time_separator(com.ixlefen.iwhats.db.tables.DateTimeSeparator).\n"
                    + " Expected:\n" + _infoFakeEntityDateTimeSeparator + "\n"
                    + " Found:\n" + _existingFakeEntityDateTimeSeparator);
        }
        // Twelve entries, all notNull, matching the twelve INTEGER NOT NULL columns of the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityCommonSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsFakeEntityCommonSettings.put("common_settings_id", new TableInfo.Column("common_settings_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityCommonSettings.put("text_size_difference", new TableInfo.Column("text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("title_text_size_difference", new TableInfo.Column("title_text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("header_icon_size_difference", new TableInfo.Column("header_icon_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("username_text_size_difference", new TableInfo.Column("username_text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("user_avatar_size_difference", new TableInfo.Column("user_avatar_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("separator_text_size_difference", new TableInfo.Column("separator_text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("single_emoji_text_size_difference", new TableInfo.Column("single_emoji_text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("bottom_text_size_difference", new TableInfo.Column("bottom_text_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("input_bar_icons_size_difference", new TableInfo.Column("input_bar_icons_size_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("input_bar_placeholder_difference", new TableInfo.Column("input_bar_placeholder_difference", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCommonSettings.put("is_rabbit_status_bar", new TableInfo.Column("is_rabbit_status_bar", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityCommonSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityCommonSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityCommonSettings = new TableInfo("fake_entity_common_settings", _columnsFakeEntityCommonSettings, _foreignKeysFakeEntityCommonSettings, _indicesFakeEntityCommonSettings);
        final TableInfo _existingFakeEntityCommonSettings = TableInfo.read(db, "fake_entity_common_settings");
        if (!_infoFakeEntityCommonSettings.equals(_existingFakeEntityCommonSettings)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_common_settings(com.ixlefen.iwhats.db.tables.CommonSettings).\n"
                    + " Expected:\n" + _infoFakeEntityCommonSettings + "\n"
                    + " Found:\n" + _existingFakeEntityCommonSettings);
        }
        // Twenty-four entries. The Java key "index" needs no quoting; the backticks are needed
        // only in the SQL.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityStatus = new HashMap<String, TableInfo.Column>(24);
        _columnsFakeEntityStatus.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityStatus.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("status_bar_time", new TableInfo.Column("status_bar_time", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityStatus.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStatus.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("status_time", new TableInfo.Column("status_time", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityStatus.put("background_path", new TableInfo.Column("background_path", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStatus.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("views", new TableInfo.Column("views", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("status_count", new TableInfo.Column("status_count", "INTEGER", true, 0, null, 1));
        // Named "index" exactly as in the table, without backticks, since the live description
        // reports the bare name.
        _columnsFakeEntityStatus.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStatus.put("background_scale_type", new TableInfo.Column("background_scale_type", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("show_eye_icon", new TableInfo.Column("show_eye_icon", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("show_more_button", new TableInfo.Column("show_more_button", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("did_insert_first_suggestion", new TableInfo.Column("did_insert_first_suggestion", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("suggestions", new TableInfo.Column("suggestions", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStatus.put("show_suggestions", new TableInfo.Column("show_suggestions", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("time_ago", new TableInfo.Column("time_ago", "TEXT", false, 0, null, 1));
        _columnsFakeEntityStatus.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsFakeEntityStatus.put("hide_subtitle", new TableInfo.Column("hide_subtitle", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityStatus.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityStatus = new TableInfo("fake_entity_status", _columnsFakeEntityStatus, _foreignKeysFakeEntityStatus, _indicesFakeEntityStatus);
        final TableInfo _existingFakeEntityStatus = TableInfo.read(db, "fake_entity_status");
        if (!_infoFakeEntityStatus.equals(_existingFakeEntityStatus)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_status(com.ixlefen.iwhats.db.tables.Status).\n"
                    + " Expected:\n" + _infoFakeEntityStatus + "\n"
                    + " Found:\n" + _existingFakeEntityStatus);
        }
        // The descriptor has no argument for AUTOINCREMENT, so only name, type, nullability and
        // key position of color_id are compared and that property is not checked.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityColor = new HashMap<String, TableInfo.Column>(7);
        _columnsFakeEntityColor.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityColor.put("color_type", new TableInfo.Column("color_type", "TEXT", true, 0, null, 1));
        _columnsFakeEntityColor.put("hex_code", new TableInfo.Column("hex_code", "TEXT", true, 0, null, 1));
        _columnsFakeEntityColor.put("use_default", new TableInfo.Column("use_default", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityColor.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityColor.put("story_id", new TableInfo.Column("story_id", "INTEGER", false, 0, null, 1));
        _columnsFakeEntityColor.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityColor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityColor = new TableInfo("fake_entity_color", _columnsFakeEntityColor, _foreignKeysFakeEntityColor, _indicesFakeEntityColor);
        final TableInfo _existingFakeEntityColor = TableInfo.read(db, "fake_entity_color");
        if (!_infoFakeEntityColor.equals(_existingFakeEntityColor)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_color(com.ixlefen.iwhats.db.tables.Color).\n"
                    + " Expected:\n" + _infoFakeEntityColor + "\n"
                    + " Found:\n" + _existingFakeEntityColor);
        }
        // Five entries; duration is the only column allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsFakeEntityCall = new HashMap<String, TableInfo.Column>(5);
        _columnsFakeEntityCall.put("call_id", new TableInfo.Column("call_id", "INTEGER", true, 1, null, 1));
        _columnsFakeEntityCall.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCall.put("call_direction", new TableInfo.Column("call_direction", "TEXT", true, 0, null, 1));
        _columnsFakeEntityCall.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsFakeEntityCall.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEntityCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEntityCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEntityCall = new TableInfo("fake_entity_call", _columnsFakeEntityCall, _foreignKeysFakeEntityCall, _indicesFakeEntityCall);
        final TableInfo _existingFakeEntityCall = TableInfo.read(db, "fake_entity_call");
        if (!_infoFakeEntityCall.equals(_existingFakeEntityCall)) {
            return new RoomOpenHelper.ValidationResult(false, "fake_entity_call(com.ixlefen.iwhats.db.tables.Call).\n"
                    + " Expected:\n" + _infoFakeEntityCall + "\n"
                    + " Found:\n" + _existingFakeEntityCall);
        }
        // Reached only after all nine comparisons pass; the message is null only on this success
        // path.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Takes no schemaVersion branch, so it always drops the same nine tables that createAllTables
     * makes. room_master_table is not in the list, so the stored hash survives until
     * createAllTables replaces it.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order does not matter.
        String[] tables = new String[]{"fake_entity_user", "fake_entity_story", "fake_entity_message", "fake_entity_story_user_cross_ref", "fake_entity_date_time_separator", "fake_entity_common_settings", "fake_entity_status", "fake_entity_color", "fake_entity_call"};
        for (String table : tables) {
            // IF EXISTS lets the loop pass over a table that is already missing without throwing,
            // and the backticks quote each name as in the CREATE statements.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * configuration must be an IWDatabase_Impl instance; any other RoomDatabase subclass makes
     * this cast, and the same cast in onOpen, throw ClassCastException.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        ((IWDatabase_Impl) configuration).onDatabaseCreated(db);
    }

    /**
     * The database keeps the open connection and starts its invalidation tracker here; without it
     * no LiveData or Flow query is told of a change.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        ((IWDatabase_Impl) configuration).onDatabaseOpened(db);
    }

    /**
     * Runs before the migration steps so that a migration may alter or drop tables without Room's
     * FTS content-sync triggers getting in the way.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers from the file; none of the nine tables created
        // here is an FTS table, so for them it finds nothing to drop.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Runs nothing after the migrations; createAllTables creates no triggers or other objects that
     * would need rebuilding here.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
