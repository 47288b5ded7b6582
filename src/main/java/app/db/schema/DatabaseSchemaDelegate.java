package app.db.schema;

import androidx.recyclerview.widget.k0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.db.info.ForeignKeyInfo;
import app.db.info.IndexInfo;
import k1.g0_2;
import k1.h0_2;
import m1.a_2;
import m1.e_2;
import p1.c_2;

/**
 * Holds two separate schemas in one class. schemaVersion picks which set of tables b creates and r
 * checks, and the two sets share no tables except room_master_table.
 */
public final class DatabaseSchemaDelegate extends k0_2 {

    // 0 selects the WorkManager tables, any other value the app's own tables.
    public final int schemaVersion;
    public final g0_2 configuration;

    /**
     * version is handed to the superclass unchanged, and schemaVersion only selects a branch. The
     * two are independent, so one being 0 says nothing about the other.
     */
    public DatabaseSchemaDelegate(g0_2 configuration, int version, int schemaVersion) {
        super(version);

        this.schemaVersion = schemaVersion;
        this.configuration = configuration;
    }

    @Override
    public final void b(c_2 db) {
        // Every statement uses IF NOT EXISTS, so running b on a database that already holds some
        // of these tables or indexes skips them without error. An existing table keeps its old
        // columns unchanged, and only r reports the difference.
        switch (schemaVersion) {
            case 0:
                // Dependency is created before WorkSpec even though both of its foreign keys point
                // at WorkSpec. SQLite accepts a reference to a table that does not exist yet and
                // only resolves it when rows change, so this order works as long as no row is
                // written before WorkSpec is created below.
                db.j("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                db.j("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indexes are single-column, and their names must stay in step with
                // the IndexInfo entries in r.
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.j("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.j("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.j("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // KEY is also an SQLite keyword; the quoting in this statement is what lets `key`
                // serve as the column name.
                db.j("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is created without backticks and with IF NOT EXISTS in both
                // branches, so the same table serves whichever schema this database file holds.
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on primary key id 42 keeps exactly one row in
                // room_master_table. Running b again overwrites the stored hash instead of failing
                // on the key or adding a second row.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            // Any value other than 0, negatives included, lands in this branch.
            default:
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_user` (`user_id` INTEGER NOT NULL, `color` TEXT NOT NULL, `is_your` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT, `is_verified` INTEGER NOT NULL, `avatar_path` TEXT, `is_male` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_story` (`story_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `group_name` TEXT, `group_avatar_path` TEXT, `is_default_group_info` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, `is_use_default_wallpaper` INTEGER NOT NULL, `wallpaper_path` TEXT, `date_time` INTEGER, `is_new` INTEGER NOT NULL, `last_message_status` TEXT NOT NULL, `is_dim_mode` INTEGER NOT NULL, `note` TEXT, `is_default_noted` INTEGER NOT NULL, `is_default_subtitle` INTEGER NOT NULL, `subtitle` TEXT, `scene_ratio` TEXT NOT NULL, `receiver_type` TEXT, `action_color` TEXT, `inputting_text` TEXT, PRIMARY KEY(`story_id`))");
                // user_id and story_id carry no foreign keys. Removing a story or user at the
                // database level leaves its messages in place unless the deleting code removes
                // them too.
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_message` (`message_id` INTEGER NOT NULL, `message_index` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `additional_content` TEXT, `is_photo` INTEGER NOT NULL, `is_system` INTEGER NOT NULL, `is_reply_status` INTEGER NOT NULL, `status_content` TEXT, `status_owner_id` INTEGER, `mark_as_sticker` INTEGER NOT NULL, `giphy_media_id` TEXT, `is_audio` INTEGER NOT NULL, `is_listened` INTEGER NOT NULL, `status` TEXT NOT NULL, `custom_status` TEXT, `reply_message_id` INTEGER, `date_time` INTEGER, `assigned_emoji` TEXT, `mask_as_deleted` INTEGER NOT NULL, `is_missed_call` INTEGER NOT NULL, `is_missed_video_call` INTEGER NOT NULL, `is_send_contact` INTEGER NOT NULL, `is_whatsapp_account` INTEGER NOT NULL, `is_unread_messages_separator` INTEGER NOT NULL, `reaction` TEXT, PRIMARY KEY(`message_id`))");
                // The composite key allows each story and user pair only once. There are no
                // foreign keys, so a pair may name a story or user with no row, and deleting
                // either one leaves the pair in place.
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_story_user_cross_ref` (`story_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`story_id`, `user_id`))");
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_date_time_separator` (`date_time_separator_id` INTEGER NOT NULL, `message_owner_id` INTEGER NOT NULL, `type` TEXT, `date_time` INTEGER, `custom_format` TEXT, `is_twelve_hour` INTEGER NOT NULL, PRIMARY KEY(`date_time_separator_id`))");
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_common_settings` (`common_settings_id` INTEGER NOT NULL, `text_size_difference` INTEGER NOT NULL, `title_text_size_difference` INTEGER NOT NULL, `header_icon_size_difference` INTEGER NOT NULL, `username_text_size_difference` INTEGER NOT NULL, `user_avatar_size_difference` INTEGER NOT NULL, `separator_text_size_difference` INTEGER NOT NULL, `single_emoji_text_size_difference` INTEGER NOT NULL, `bottom_text_size_difference` INTEGER NOT NULL, `input_bar_icons_size_difference` INTEGER NOT NULL, `input_bar_placeholder_difference` INTEGER NOT NULL, `is_rabbit_status_bar` INTEGER NOT NULL, PRIMARY KEY(`common_settings_id`))");
                // `index` is an SQL keyword. The backticks around column names are what let this
                // statement accept it as a column name, so they must stay if the statement is
                // edited.
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_status` (`status_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `status_bar_time` INTEGER, `app_name` TEXT NOT NULL, `avatar_path` TEXT, `username` TEXT NOT NULL, `status_time` INTEGER, `background_path` TEXT, `status` TEXT NOT NULL, `views` TEXT NOT NULL, `status_count` INTEGER NOT NULL, `index` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `note` TEXT, `background_scale_type` TEXT NOT NULL, `show_eye_icon` INTEGER NOT NULL, `show_more_button` INTEGER NOT NULL, `did_insert_first_suggestion` INTEGER NOT NULL, `suggestions` TEXT, `show_suggestions` INTEGER NOT NULL, `time_ago` TEXT, `privacy` TEXT NOT NULL, `hide_subtitle` INTEGER NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`status_id`))");
                // AUTOINCREMENT makes SQLite assign color_id itself and never reuse an id from a
                // deleted row. message_id, story_id and user_id are nullable and unconstrained, so
                // a color row may point at any one of them or at none.
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_color` (`color_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color_type` TEXT NOT NULL, `hex_code` TEXT NOT NULL, `use_default` INTEGER NOT NULL, `message_id` INTEGER, `story_id` INTEGER, `user_id` INTEGER)");
                db.j("CREATE TABLE IF NOT EXISTS `fake_entity_call` (`call_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `call_direction` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `duration` INTEGER, PRIMARY KEY(`call_id`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This writes the same row id as the other branch, but with this schema's hash.
                // Whichever branch ran b last on a database file decides which string that row
                // holds.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb5cfd5b377fd505310b2212328230ea')");
                break;
        }
    }

    @Override
    public final h0_2 r(c_2 db) {
        // Tables are compared one at a time, and the method returns at the first mismatch. Later
        // tables go unchecked, and the message names only that first table. A true result is built
        // only after every table in the branch has matched.
        switch (schemaVersion) {
            case 0:
                final HashMap<String, a_2> _columnsDependency = new HashMap<String, a_2>(2);
                // The first number follows the column's place in PRIMARY KEY(`work_spec_id`,
                // `prerequisite_id`) from b: 1 and 2 here, and 0 for columns outside the key.
                // Reordering the key in the CREATE statement means swapping these numbers as well.
                _columnsDependency.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsDependency.put("prerequisite_id", new a_2(2, "prerequisite_id", "TEXT", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysDependency = new HashSet<ForeignKeyInfo>(2);
                // Both foreign keys reference WorkSpec.id with CASCADE on update and on delete,
                // matching the CREATE statement. SQLite applies these cascades only on connections
                // where foreign-key enforcement is switched on.
                _foreignKeysDependency.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<IndexInfo> _indicesDependency = new HashSet<IndexInfo>(2);
                _indicesDependency.add(new IndexInfo(Arrays.asList("work_spec_id"), "index_Dependency_work_spec_id"));
                _indicesDependency.add(new IndexInfo(Arrays.asList("prerequisite_id"), "index_Dependency_prerequisite_id"));
                final e_2 _infoDependency = new e_2("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                final e_2 _existingDependency = e_2.a(db, "Dependency");
                if (!_infoDependency.equals(_existingDependency)) {
                    // The message names the table and then a class name in parentheses, followed
                    // by the expected and found descriptions. The found part is whatever string
                    // form was read back from db for that table.
                    return new h0_2(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                }
                // The initial capacity 25 equals the number of columns put below. It is only a
                // sizing hint for the HashMap, so a stale count changes no result, but keeping it
                // equal shows at a glance whether a column was dropped.
                final HashMap<String, a_2> _columnsWorkSpec = new HashMap<String, a_2>(25);
                _columnsWorkSpec.put("id", new a_2(1, "id", "TEXT", null, true, 1));
                _columnsWorkSpec.put("state", new a_2(0, "state", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("worker_class_name", new a_2(0, "worker_class_name", "TEXT", null, true, 1));
                // The boolean mirrors NOT NULL in the CREATE statement. Only
                // input_merger_class_name, required_network_type and content_uri_triggers lack it,
                // and they carry false; every other WorkSpec column carries true. Changing
                // nullability in one place without the other makes this table fail the check.
                _columnsWorkSpec.put("input_merger_class_name", new a_2(0, "input_merger_class_name", "TEXT", null, false, 1));
                _columnsWorkSpec.put("input", new a_2(0, "input", "BLOB", null, true, 1));
                _columnsWorkSpec.put("output", new a_2(0, "output", "BLOB", null, true, 1));
                _columnsWorkSpec.put("initial_delay", new a_2(0, "initial_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("interval_duration", new a_2(0, "interval_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("flex_duration", new a_2(0, "flex_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_attempt_count", new a_2(0, "run_attempt_count", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_policy", new a_2(0, "backoff_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("backoff_delay_duration", new a_2(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("period_start_time", new a_2(0, "period_start_time", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("minimum_retention_duration", new a_2(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("schedule_requested_at", new a_2(0, "schedule_requested_at", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("run_in_foreground", new a_2(0, "run_in_foreground", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("out_of_quota_policy", new a_2(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("required_network_type", new a_2(0, "required_network_type", "INTEGER", null, false, 1));
                _columnsWorkSpec.put("requires_charging", new a_2(0, "requires_charging", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_device_idle", new a_2(0, "requires_device_idle", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_battery_not_low", new a_2(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("requires_storage_not_low", new a_2(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_content_update_delay", new a_2(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("trigger_max_content_delay", new a_2(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("content_uri_triggers", new a_2(0, "content_uri_triggers", "BLOB", null, false, 1));
                // WorkSpec is the parent of every foreign key in this branch and declares none of
                // its own, so its expected foreign-key set stays empty.
                final HashSet<ForeignKeyInfo> _foreignKeysWorkSpec = new HashSet<ForeignKeyInfo>(0);
                // Index names here must be the exact strings used in the CREATE INDEX statements
                // in b, because the expected set is compared against what is read from db.
                final HashSet<IndexInfo> _indicesWorkSpec = new HashSet<IndexInfo>(2);
                _indicesWorkSpec.add(new IndexInfo(Arrays.asList("schedule_requested_at"), "index_WorkSpec_schedule_requested_at"));
                _indicesWorkSpec.add(new IndexInfo(Arrays.asList("period_start_time"), "index_WorkSpec_period_start_time"));
                final e_2 _infoWorkSpec = new e_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final e_2 _existingWorkSpec = e_2.a(db, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new h0_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec);
                }
                final HashMap<String, a_2> _columnsWorkTag = new HashMap<String, a_2>(2);
                _columnsWorkTag.put("tag", new a_2(1, "tag", "TEXT", null, true, 1));
                _columnsWorkTag.put("work_spec_id", new a_2(2, "work_spec_id", "TEXT", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysWorkTag = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysWorkTag.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexInfo> _indicesWorkTag = new HashSet<IndexInfo>(1);
                _indicesWorkTag.add(new IndexInfo(Arrays.asList("work_spec_id"), "index_WorkTag_work_spec_id"));
                final e_2 _infoWorkTag = new e_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final e_2 _existingWorkTag = e_2.a(db, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new h0_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag);
                }
                final HashMap<String, a_2> _columnsSystemIdInfo = new HashMap<String, a_2>(2);
                _columnsSystemIdInfo.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsSystemIdInfo.put("system_id", new a_2(0, "system_id", "INTEGER", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysSystemIdInfo = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysSystemIdInfo.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo has a single-column key on work_spec_id and no CREATE INDEX in b,
                // so its expected index set is empty.
                final HashSet<IndexInfo> _indicesSystemIdInfo = new HashSet<IndexInfo>(0);
                final e_2 _infoSystemIdInfo = new e_2("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final e_2 _existingSystemIdInfo = e_2.a(db, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new h0_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo);
                }
                final HashMap<String, a_2> _columnsWorkName = new HashMap<String, a_2>(2);
                _columnsWorkName.put("name", new a_2(1, "name", "TEXT", null, true, 1));
                _columnsWorkName.put("work_spec_id", new a_2(2, "work_spec_id", "TEXT", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysWorkName = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysWorkName.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexInfo> _indicesWorkName = new HashSet<IndexInfo>(1);
                _indicesWorkName.add(new IndexInfo(Arrays.asList("work_spec_id"), "index_WorkName_work_spec_id"));
                final e_2 _infoWorkName = new e_2("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final e_2 _existingWorkName = e_2.a(db, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new h0_2(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName);
                }
                final HashMap<String, a_2> _columnsWorkProgress = new HashMap<String, a_2>(2);
                _columnsWorkProgress.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsWorkProgress.put("progress", new a_2(0, "progress", "BLOB", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysWorkProgress = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysWorkProgress.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // WorkProgress follows the same rule as SystemIdInfo: its key is work_spec_id
                // alone and b creates no index for it.
                final HashSet<IndexInfo> _indicesWorkProgress = new HashSet<IndexInfo>(0);
                final e_2 _infoWorkProgress = new e_2("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final e_2 _existingWorkProgress = e_2.a(db, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new h0_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress);
                }
                final HashMap<String, a_2> _columnsPreference = new HashMap<String, a_2>(2);
                _columnsPreference.put("key", new a_2(1, "key", "TEXT", null, true, 1));
                _columnsPreference.put("long_value", new a_2(0, "long_value", "INTEGER", null, false, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysPreference = new HashSet<ForeignKeyInfo>(0);
                final HashSet<IndexInfo> _indicesPreference = new HashSet<IndexInfo>(0);
                final e_2 _infoPreference = new e_2("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final e_2 _existingPreference = e_2.a(db, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new h0_2(false, "Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference + "\n"
                            + " Found:\n" + _existingPreference);
                }
                // Reached only after all seven tables matched. The second argument is null because
                // there is no mismatch to describe.
                return new h0_2(true, null);
            // Mirrors the branch choice in b: every non-zero schemaVersion is checked against the
            // tables that branch creates.
            default:
                return validateFakeTables(db);
        }
    }

    /**
     * Checks the tables created by the default branch of b, in the same order and with the same
     * stop-at-first-mismatch rule. It reads no instance state, so it can be static. b declares no
     * foreign keys or indexes for any of these tables, so every expected set of those is empty.
     */
    private static h0_2 validateFakeTables(c_2 db) {
        // The capacity 8 matches the eight columns in the CREATE statement for fake_entity_user.
        // The same holds for each table below: 21, 27, 2, 6, 12, 24, 7 and 5.
        final HashMap<String, a_2> _columnsFakeEntityUser = new HashMap<String, a_2>(8);
        _columnsFakeEntityUser.put("user_id", new a_2(1, "user_id", "INTEGER", null, true, 1));
        _columnsFakeEntityUser.put("color", new a_2(0, "color", "TEXT", null, true, 1));
        _columnsFakeEntityUser.put("is_your", new a_2(0, "is_your", "INTEGER", null, true, 1));
        _columnsFakeEntityUser.put("name", new a_2(0, "name", "TEXT", null, true, 1));
        _columnsFakeEntityUser.put("phone_number", new a_2(0, "phone_number", "TEXT", null, false, 1));
        _columnsFakeEntityUser.put("is_verified", new a_2(0, "is_verified", "INTEGER", null, true, 1));
        _columnsFakeEntityUser.put("avatar_path", new a_2(0, "avatar_path", "TEXT", null, false, 1));
        _columnsFakeEntityUser.put("is_male", new a_2(0, "is_male", "INTEGER", null, true, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityUser = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityUser = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityUser = new e_2("fake_entity_user", _columnsFakeEntityUser, _foreignKeysFakeEntityUser, _indicesFakeEntityUser);
        final e_2 _existingFakeEntityUser = e_2.a(db, "fake_entity_user");
        if (!_infoFakeEntityUser.equals(_existingFakeEntityUser)) {
            // The message gives the table name, a class name in parentheses, and then the string
            // forms of the expected and found descriptions, each on its own line.
            return new h0_2(false, "fake_entity_user(com.ixlefen.iwhats.db.tables.User).\n"
                    + " Expected:\n" + _infoFakeEntityUser + "\n"
                    + " Found:\n" + _existingFakeEntityUser);
        }
        final HashMap<String, a_2> _columnsFakeEntityStory = new HashMap<String, a_2>(21);
        _columnsFakeEntityStory.put("story_id", new a_2(1, "story_id", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("updated_at", new a_2(0, "updated_at", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("app_name", new a_2(0, "app_name", "TEXT", null, true, 1));
        _columnsFakeEntityStory.put("group_name", new a_2(0, "group_name", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("group_avatar_path", new a_2(0, "group_avatar_path", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("is_default_group_info", new a_2(0, "is_default_group_info", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("is_group", new a_2(0, "is_group", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("is_use_default_wallpaper", new a_2(0, "is_use_default_wallpaper", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("wallpaper_path", new a_2(0, "wallpaper_path", "TEXT", null, false, 1));
        // date_time is nullable INTEGER here, as it is in fake_entity_message and
        // fake_entity_date_time_separator. A null value reaches the column as SQL NULL rather than
        // as zero.
        _columnsFakeEntityStory.put("date_time", new a_2(0, "date_time", "INTEGER", null, false, 1));
        _columnsFakeEntityStory.put("is_new", new a_2(0, "is_new", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("last_message_status", new a_2(0, "last_message_status", "TEXT", null, true, 1));
        _columnsFakeEntityStory.put("is_dim_mode", new a_2(0, "is_dim_mode", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("note", new a_2(0, "note", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("is_default_noted", new a_2(0, "is_default_noted", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("is_default_subtitle", new a_2(0, "is_default_subtitle", "INTEGER", null, true, 1));
        _columnsFakeEntityStory.put("subtitle", new a_2(0, "subtitle", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("scene_ratio", new a_2(0, "scene_ratio", "TEXT", null, true, 1));
        _columnsFakeEntityStory.put("receiver_type", new a_2(0, "receiver_type", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("action_color", new a_2(0, "action_color", "TEXT", null, false, 1));
        _columnsFakeEntityStory.put("inputting_text", new a_2(0, "inputting_text", "TEXT", null, false, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityStory = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityStory = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityStory = new e_2("fake_entity_story", _columnsFakeEntityStory, _foreignKeysFakeEntityStory, _indicesFakeEntityStory);
        final e_2 _existingFakeEntityStory = e_2.a(db, "fake_entity_story");
        if (!_infoFakeEntityStory.equals(_existingFakeEntityStory)) {
            return new h0_2(false, "fake_entity_story(com.ixlefen.iwhats.db.tables.Story).\n"
                    + " Expected:\n" + _infoFakeEntityStory + "\n"
                    + " Found:\n" + _existingFakeEntityStory);
        }
        final HashMap<String, a_2> _columnsFakeEntityMessage = new HashMap<String, a_2>(27);
        _columnsFakeEntityMessage.put("message_id", new a_2(1, "message_id", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("message_index", new a_2(0, "message_index", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("user_id", new a_2(0, "user_id", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("story_id", new a_2(0, "story_id", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("content", new a_2(0, "content", "TEXT", null, true, 1));
        _columnsFakeEntityMessage.put("additional_content", new a_2(0, "additional_content", "TEXT", null, false, 1));
        _columnsFakeEntityMessage.put("is_photo", new a_2(0, "is_photo", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_system", new a_2(0, "is_system", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_reply_status", new a_2(0, "is_reply_status", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("status_content", new a_2(0, "status_content", "TEXT", null, false, 1));
        _columnsFakeEntityMessage.put("status_owner_id", new a_2(0, "status_owner_id", "INTEGER", null, false, 1));
        _columnsFakeEntityMessage.put("mark_as_sticker", new a_2(0, "mark_as_sticker", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("giphy_media_id", new a_2(0, "giphy_media_id", "TEXT", null, false, 1));
        _columnsFakeEntityMessage.put("is_audio", new a_2(0, "is_audio", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_listened", new a_2(0, "is_listened", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("status", new a_2(0, "status", "TEXT", null, true, 1));
        _columnsFakeEntityMessage.put("custom_status", new a_2(0, "custom_status", "TEXT", null, false, 1));
        _columnsFakeEntityMessage.put("reply_message_id", new a_2(0, "reply_message_id", "INTEGER", null, false, 1));
        _columnsFakeEntityMessage.put("date_time", new a_2(0, "date_time", "INTEGER", null, false, 1));
        _columnsFakeEntityMessage.put("assigned_emoji", new a_2(0, "assigned_emoji", "TEXT", null, false, 1));
        _columnsFakeEntityMessage.put("mask_as_deleted", new a_2(0, "mask_as_deleted", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_missed_call", new a_2(0, "is_missed_call", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_missed_video_call", new a_2(0, "is_missed_video_call", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_send_contact", new a_2(0, "is_send_contact", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_whatsapp_account", new a_2(0, "is_whatsapp_account", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("is_unread_messages_separator", new a_2(0, "is_unread_messages_separator", "INTEGER", null, true, 1));
        _columnsFakeEntityMessage.put("reaction", new a_2(0, "reaction", "TEXT", null, false, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityMessage = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityMessage = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityMessage = new e_2("fake_entity_message", _columnsFakeEntityMessage, _foreignKeysFakeEntityMessage, _indicesFakeEntityMessage);
        final e_2 _existingFakeEntityMessage = e_2.a(db, "fake_entity_message");
        if (!_infoFakeEntityMessage.equals(_existingFakeEntityMessage)) {
            return new h0_2(false, "fake_entity_message(com.ixlefen.iwhats.db.tables.Message).\n"
                    + " Expected:\n" + _infoFakeEntityMessage + "\n"
                    + " Found:\n" + _existingFakeEntityMessage);
        }
        final HashMap<String, a_2> _columnsFakeEntityStoryUserCrossRef = new HashMap<String, a_2>(2);
        // 1 and 2 follow PRIMARY KEY(`story_id`, `user_id`) in b. Reordering the key there means
        // swapping them here.
        _columnsFakeEntityStoryUserCrossRef.put("story_id", new a_2(1, "story_id", "INTEGER", null, true, 1));
        _columnsFakeEntityStoryUserCrossRef.put("user_id", new a_2(2, "user_id", "INTEGER", null, true, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityStoryUserCrossRef = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityStoryUserCrossRef = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityStoryUserCrossRef = new e_2("fake_entity_story_user_cross_ref", _columnsFakeEntityStoryUserCrossRef, _foreignKeysFakeEntityStoryUserCrossRef, _indicesFakeEntityStoryUserCrossRef);
        final e_2 _existingFakeEntityStoryUserCrossRef = e_2.a(db, "fake_entity_story_user_cross_ref");
        if (!_infoFakeEntityStoryUserCrossRef.equals(_existingFakeEntityStoryUserCrossRef)) {
            return new h0_2(false, "fake_entity_story_user_cross_ref(com.ixlefen.iwhats.db.tables.relations.StoryUserCrossRef).\n"
                    + " Expected:\n" + _infoFakeEntityStoryUserCrossRef + "\n"
                    + " Found:\n" + _existingFakeEntityStoryUserCrossRef);
        }
        final HashMap<String, a_2> _columnsFakeEntityDateTimeSeparator = new HashMap<String, a_2>(6);
        _columnsFakeEntityDateTimeSeparator.put("date_time_separator_id", new a_2(1, "date_time_separator_id", "INTEGER", null, true, 1));
        _columnsFakeEntityDateTimeSeparator.put("message_owner_id", new a_2(0, "message_owner_id", "INTEGER", null, true, 1));
        _columnsFakeEntityDateTimeSeparator.put("type", new a_2(0, "type", "TEXT", null, false, 1));
        _columnsFakeEntityDateTimeSeparator.put("date_time", new a_2(0, "date_time", "INTEGER", null, false, 1));
        _columnsFakeEntityDateTimeSeparator.put("custom_format", new a_2(0, "custom_format", "TEXT", null, false, 1));
        _columnsFakeEntityDateTimeSeparator.put("is_twelve_hour", new a_2(0, "is_twelve_hour", "INTEGER", null, true, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityDateTimeSeparator = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityDateTimeSeparator = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityDateTimeSeparator = new e_2("fake_entity_date_time_separator", _columnsFakeEntityDateTimeSeparator, _foreignKeysFakeEntityDateTimeSeparator, _indicesFakeEntityDateTimeSeparator);
        final e_2 _existingFakeEntityDateTimeSeparator = e_2.a(db, "fake_entity_date_time_separator");
        if (!_infoFakeEntityDateTimeSeparator.equals(_existingFakeEntityDateTimeSeparator)) {
            return new h0_2(false, "fake_entity_date_time_separator(com.ixlefen.iwhats.db.tables.DateTimeSeparator).\n"
                    + " Expected:\n" + _infoFakeEntityDateTimeSeparator + "\n"
                    + " Found:\n" + _existingFakeEntityDateTimeSeparator);
        }
        final HashMap<String, a_2> _columnsFakeEntityCommonSettings = new HashMap<String, a_2>(12);
        _columnsFakeEntityCommonSettings.put("common_settings_id", new a_2(1, "common_settings_id", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("text_size_difference", new a_2(0, "text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("title_text_size_difference", new a_2(0, "title_text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("header_icon_size_difference", new a_2(0, "header_icon_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("username_text_size_difference", new a_2(0, "username_text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("user_avatar_size_difference", new a_2(0, "user_avatar_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("separator_text_size_difference", new a_2(0, "separator_text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("single_emoji_text_size_difference", new a_2(0, "single_emoji_text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("bottom_text_size_difference", new a_2(0, "bottom_text_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("input_bar_icons_size_difference", new a_2(0, "input_bar_icons_size_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("input_bar_placeholder_difference", new a_2(0, "input_bar_placeholder_difference", "INTEGER", null, true, 1));
        _columnsFakeEntityCommonSettings.put("is_rabbit_status_bar", new a_2(0, "is_rabbit_status_bar", "INTEGER", null, true, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityCommonSettings = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityCommonSettings = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityCommonSettings = new e_2("fake_entity_common_settings", _columnsFakeEntityCommonSettings, _foreignKeysFakeEntityCommonSettings, _indicesFakeEntityCommonSettings);
        final e_2 _existingFakeEntityCommonSettings = e_2.a(db, "fake_entity_common_settings");
        if (!_infoFakeEntityCommonSettings.equals(_existingFakeEntityCommonSettings)) {
            return new h0_2(false, "fake_entity_common_settings(com.ixlefen.iwhats.db.tables.CommonSettings).\n"
                    + " Expected:\n" + _infoFakeEntityCommonSettings + "\n"
                    + " Found:\n" + _existingFakeEntityCommonSettings);
        }
        final HashMap<String, a_2> _columnsFakeEntityStatus = new HashMap<String, a_2>(24);
        _columnsFakeEntityStatus.put("status_id", new a_2(1, "status_id", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("updated_at", new a_2(0, "updated_at", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("status_bar_time", new a_2(0, "status_bar_time", "INTEGER", null, false, 1));
        _columnsFakeEntityStatus.put("app_name", new a_2(0, "app_name", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("avatar_path", new a_2(0, "avatar_path", "TEXT", null, false, 1));
        _columnsFakeEntityStatus.put("username", new a_2(0, "username", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("status_time", new a_2(0, "status_time", "INTEGER", null, false, 1));
        _columnsFakeEntityStatus.put("background_path", new a_2(0, "background_path", "TEXT", null, false, 1));
        _columnsFakeEntityStatus.put("status", new a_2(0, "status", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("views", new a_2(0, "views", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("status_count", new a_2(0, "status_count", "INTEGER", null, true, 1));
        // This column is named `index`, the keyword quoted in the CREATE statement in b. It is
        // spelled plainly here because it is only a map key and a string.
        _columnsFakeEntityStatus.put("index", new a_2(0, "index", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("duration", new a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("note", new a_2(0, "note", "TEXT", null, false, 1));
        _columnsFakeEntityStatus.put("background_scale_type", new a_2(0, "background_scale_type", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("show_eye_icon", new a_2(0, "show_eye_icon", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("show_more_button", new a_2(0, "show_more_button", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("did_insert_first_suggestion", new a_2(0, "did_insert_first_suggestion", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("suggestions", new a_2(0, "suggestions", "TEXT", null, false, 1));
        _columnsFakeEntityStatus.put("show_suggestions", new a_2(0, "show_suggestions", "INTEGER", null, true, 1));
        _columnsFakeEntityStatus.put("time_ago", new a_2(0, "time_ago", "TEXT", null, false, 1));
        _columnsFakeEntityStatus.put("privacy", new a_2(0, "privacy", "TEXT", null, true, 1));
        _columnsFakeEntityStatus.put("hide_subtitle", new a_2(0, "hide_subtitle", "INTEGER", null, true, 1));
        // subtitle is NOT NULL in fake_entity_status but nullable in fake_entity_story. The same
        // column name carries different nullability per table, so copy these entries with care.
        _columnsFakeEntityStatus.put("subtitle", new a_2(0, "subtitle", "TEXT", null, true, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityStatus = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityStatus = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityStatus = new e_2("fake_entity_status", _columnsFakeEntityStatus, _foreignKeysFakeEntityStatus, _indicesFakeEntityStatus);
        final e_2 _existingFakeEntityStatus = e_2.a(db, "fake_entity_status");
        if (!_infoFakeEntityStatus.equals(_existingFakeEntityStatus)) {
            return new h0_2(false, "fake_entity_status(com.ixlefen.iwhats.db.tables.Status).\n"
                    + " Expected:\n" + _infoFakeEntityStatus + "\n"
                    + " Found:\n" + _existingFakeEntityStatus);
        }
        final HashMap<String, a_2> _columnsFakeEntityColor = new HashMap<String, a_2>(7);
        // color_id is listed like any other single key column, with 1 and not null, even though b
        // declares it AUTOINCREMENT.
        _columnsFakeEntityColor.put("color_id", new a_2(1, "color_id", "INTEGER", null, true, 1));
        _columnsFakeEntityColor.put("color_type", new a_2(0, "color_type", "TEXT", null, true, 1));
        _columnsFakeEntityColor.put("hex_code", new a_2(0, "hex_code", "TEXT", null, true, 1));
        _columnsFakeEntityColor.put("use_default", new a_2(0, "use_default", "INTEGER", null, true, 1));
        _columnsFakeEntityColor.put("message_id", new a_2(0, "message_id", "INTEGER", null, false, 1));
        _columnsFakeEntityColor.put("story_id", new a_2(0, "story_id", "INTEGER", null, false, 1));
        _columnsFakeEntityColor.put("user_id", new a_2(0, "user_id", "INTEGER", null, false, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityColor = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityColor = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityColor = new e_2("fake_entity_color", _columnsFakeEntityColor, _foreignKeysFakeEntityColor, _indicesFakeEntityColor);
        final e_2 _existingFakeEntityColor = e_2.a(db, "fake_entity_color");
        if (!_infoFakeEntityColor.equals(_existingFakeEntityColor)) {
            return new h0_2(false, "fake_entity_color(com.ixlefen.iwhats.db.tables.Color).\n"
                    + " Expected:\n" + _infoFakeEntityColor + "\n"
                    + " Found:\n" + _existingFakeEntityColor);
        }
        final HashMap<String, a_2> _columnsFakeEntityCall = new HashMap<String, a_2>(5);
        _columnsFakeEntityCall.put("call_id", new a_2(1, "call_id", "INTEGER", null, true, 1));
        _columnsFakeEntityCall.put("updated_at", new a_2(0, "updated_at", "INTEGER", null, true, 1));
        _columnsFakeEntityCall.put("call_direction", new a_2(0, "call_direction", "TEXT", null, true, 1));
        _columnsFakeEntityCall.put("user_id", new a_2(0, "user_id", "INTEGER", null, true, 1));
        _columnsFakeEntityCall.put("duration", new a_2(0, "duration", "INTEGER", null, false, 1));
        final HashSet<ForeignKeyInfo> _foreignKeysFakeEntityCall = new HashSet<ForeignKeyInfo>(0);
        final HashSet<IndexInfo> _indicesFakeEntityCall = new HashSet<IndexInfo>(0);
        final e_2 _infoFakeEntityCall = new e_2("fake_entity_call", _columnsFakeEntityCall, _foreignKeysFakeEntityCall, _indicesFakeEntityCall);
        final e_2 _existingFakeEntityCall = e_2.a(db, "fake_entity_call");
        if (!_infoFakeEntityCall.equals(_existingFakeEntityCall)) {
            return new h0_2(false, "fake_entity_call(com.ixlefen.iwhats.db.tables.Call).\n"
                    + " Expected:\n" + _infoFakeEntityCall + "\n"
                    + " Found:\n" + _existingFakeEntityCall);
        }
        // Reached only after all nine tables created in the default branch of b have matched.
        return new h0_2(true, null);
    }
}
