/*
 * Runs Room schema migrations from one class, where an integer id alone picks the SQL that migrate
 * runs. The one-argument constructor derives the version step from the id. The three-argument
 * constructor takes both versions from the caller. Either way, migrate ignores the versions and
 * switches only on the id. Ids 0 to 15 each have their own branch, and every other id runs the
 * default branch.
 */
package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WorkDatabaseMigration extends Migration {
    /**
     * Chooses the migrate branch and never changes. It is separate from the start and end versions
     * passed to Migration.
     */
    public final int id;

    /**
     * Worked example: id 12 gives versions 5 to 6, while id 0 falls to the default and gives 10 to
     * 11.
     */
    public WorkDatabaseMigration(final int id) {
        super(startVersionOf(id), startVersionOf(id) + 1);
        this.id = id;
    }

    /**
     * Through the one-argument constructor, ids 0 to 7 all map to versions 10 to 11. This
     * constructor lets a caller give such an id any version pair.
     */
    public WorkDatabaseMigration(final int startVersion, final int endVersion, final int id) {
        super(startVersion, endVersion);
        this.id = id;
    }

    // Ids 8 to 16 migrate from version (id - 7); any other id migrates from version 10.
    private static int startVersionOf(final int id) {
        switch (id) {
            case 8:
                return 1;
            case 9:
                return 2;
            case 10:
                return 3;
            case 11:
                return 4;
            case 12:
                return 5;
            case 13:
                return 6;
            case 14:
                return 7;
            case 15:
                return 8;
            case 16:
                return 9;
            default:
                return 10;
        }
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.id) {
            case 0:
                // Replaces alarmInfo with SystemIdInfo: the new table is created, rows are copied
                // with alarm_id renamed to system_id, and then the old table is dropped. The copy
                // must come before the drop or the ids are lost.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                database.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // Each work spec gets its worker class name as a tag. INSERT OR IGNORE skips a
                // pair that already exists instead of failing.
                database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 1:
                database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                return;
            case 2:
                // Both columns are NOT NULL, so SQLite needs the DEFAULT of -1 to fill the rows
                // that already exist.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 3:
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 4:
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 5:
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            case 6:
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                return;
            case 7:
                // The column is nullable and has no default, so existing rows read NULL.
                database.execSQL("ALTER TABLE fake_entity_story ADD COLUMN inputting_text TEXT");
                return;
            case 8:
                database.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_call` (\n`call_id` INTEGER NOT NULL,\n`updated_at` INTEGER NOT NULL,\n`call_direction` TEXT NOT NULL,\n`user_id` INTEGER NOT NULL,\n`duration` INTEGER,\nPRIMARY KEY(`call_id`)\n)");
                database.execSQL("ALTER TABLE fake_entity_user ADD COLUMN phone_number TEXT");
                return;
            case 9:
                database.execSQL("ALTER TABLE fake_entity_story ADD COLUMN action_color TEXT");
                return;
            case 10:
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN is_missed_call INTEGER NOT NULL DEFAULT 0");
                return;
            case 11:
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN is_missed_video_call INTEGER NOT NULL DEFAULT 0");
                return;
            case 12:
                // The new message_index column is NOT NULL with no default, which SQLite's ADD
                // COLUMN rejects. So this branch rebuilds the table instead: it creates a copy,
                // fills it, drops the original and renames the copy.
                database.execSQL("CREATE TABLE IF NOT EXISTS `fake_entity_message_tmp` (\n    `message_id` INTEGER NOT NULL,\n    `message_index` INTEGER NOT NULL,\n    `user_id` INTEGER NOT NULL DEFAULT 0,\n    `story_id` INTEGER NOT NULL DEFAULT 0,\n    `content` TEXT NOT NULL DEFAULT '',\n    `additional_content` TEXT,\n    `is_photo` INTEGER NOT NULL DEFAULT 0,\n    `is_system` INTEGER NOT NULL DEFAULT 0,\n    `is_reply_status` INTEGER NOT NULL DEFAULT 0,\n    `status_content` TEXT,\n    `status_owner_id` INTEGER,\n    `mark_as_sticker` INTEGER NOT NULL DEFAULT 0,\n    `giphy_media_id` TEXT,\n    `is_audio` INTEGER NOT NULL DEFAULT 0,\n    `is_listened` INTEGER NOT NULL DEFAULT 0,\n    `status` TEXT NOT NULL DEFAULT 'SEEN',\n    `custom_status` TEXT,\n    `reply_message_id` INTEGER,\n    `date_time` INTEGER,\n    `assigned_emoji` TEXT,\n    `mask_as_deleted` INTEGER NOT NULL DEFAULT 0,\n    `is_missed_call` INTEGER NOT NULL DEFAULT 0,\n    `is_missed_video_call` INTEGER NOT NULL DEFAULT 0,\n    PRIMARY KEY(`message_id`)\n)");
                // The two column lists match by position, and message_index is filled from
                // message_id. So each existing message starts with its index equal to its id.
                database.execSQL("INSERT INTO fake_entity_message_tmp (" + ("`message_id`,`message_index`,`user_id`,`story_id`,`content`,`additional_content`,`is_photo`,`is_system`,`is_reply_status`,`status_content`,`status_owner_id`,`mark_as_sticker`,`giphy_media_id`,`is_audio`,`is_listened`,`status`,`custom_status`,`reply_message_id`,`date_time`,`assigned_emoji`,`mask_as_deleted`,`is_missed_call`,`is_missed_video_call`)") + "\nSELECT " + ("`message_id`,`message_id`,`user_id`,`story_id`,`content`,`additional_content`,`is_photo`,`is_system`,`is_reply_status`,`status_content`,`status_owner_id`,`mark_as_sticker`,`giphy_media_id`,`is_audio`,`is_listened`,`status`,`custom_status`,`reply_message_id`,`date_time`,`assigned_emoji`,`mask_as_deleted`,`is_missed_call`,`is_missed_video_call`") + " FROM fake_entity_message");
                // The drop must follow the copy and come before the rename, because the renamed
                // table takes over the freed name.
                database.execSQL("DROP TABLE fake_entity_message");
                database.execSQL("ALTER TABLE fake_entity_message_tmp RENAME TO fake_entity_message");
                return;
            case 13:
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN is_send_contact INTEGER NOT NULL DEFAULT 0");
                return;
            case 14:
                // Existing messages get 1 here, while the other flags this class adds default to
                // 0.
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN is_whatsapp_account INTEGER NOT NULL DEFAULT 1");
                return;
            case 15:
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN is_unread_messages_separator INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Any id not listed above, including 16 and negative ids, runs this statement.
                database.execSQL("ALTER TABLE fake_entity_message ADD COLUMN reaction TEXT");
                return;
        }
    }
}
