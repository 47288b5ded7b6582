/*
 * Defines the SQL that creates the work tables and a table-by-table check of a database against
 * that same layout. b sends fixed statements, in order, through the given c_2. r builds, for seven
 * of those tables, the expected columns, foreign keys and indices, and compares each with the e_2
 * that e_2.a returns for db and that table's name. The two methods share no state and never call
 * each other. r's expected values mirror b's SQL column for column, so a change to one table must
 * be made in both places.
 */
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
 * The WorkManager branch (schemaVersion 0, WorkDatabase version 12) of DatabaseSchemaDelegate's
 * create and validate steps, moved here unchanged: a copy of work-runtime's generated code that R8
 * merged into the app's delegate. work-runtime brings its own, and nothing in the app opens a
 * database with schemaVersion 0; left out of the build.
 */
final class WorkDatabaseSchema {
    /**
     * Sends eleven table and index statements and one row insert, each as a separate db.j call. A
     * failing statement leaves the ones before it applied. The tables follow one another in this
     * order, with each table's indices placed right after it.
     */
    final void b(c_2 db) {
        switch (0) {
            case 0:
                // Dependency names WorkSpec as its parent before WorkSpec exists. SQLite accepts
                // this because it checks foreign keys only when rows change, not when a table is
                // created. The two-column primary key rules out duplicate (work_spec_id,
                // prerequisite_id) pairs.
                db.j("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each index is created separately from its table, and r expects both Dependency
                // indices by these exact names.
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // This is the parent table that five other tables reference through work_spec_id.
                // Only input_merger_class_name, required_network_type and content_uri_triggers are
                // nullable, and r marks exactly those three with false.
                db.j("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // With ON DELETE CASCADE and foreign key enforcement turned on, deleting a
                // WorkSpec row also deletes its tags, and the same rule holds for SystemIdInfo,
                // WorkName and WorkProgress below. ON UPDATE CASCADE carries a changed WorkSpec id
                // into these rows.
                db.j("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.j("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.j("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only table here with no foreign key to WorkSpec. Its
                // long_value column is nullable.
                db.j("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Every statement uses IF NOT EXISTS, so running b against a database that already
                // has these objects leaves them in place and raises no error. room_master_table is
                // created here but is not among the tables that r checks.
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE lets a second run overwrite the row with this id rather than
                // fail on its primary key.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
        }
    }

    /**
     * Checks the tables in the order b creates them, from Dependency through Preference, and
     * returns at the first mismatch, so later tables go unchecked. For example, if WorkSpec lacks
     * index_WorkSpec_period_start_time, Dependency passes and WorkSpec fails. The result then
     * carries false and text beginning "WorkSpec(androidx.work.impl.model.WorkSpec)." followed by
     * the expected and found values. WorkTag through Preference are never examined in that case.
     */
    final h0_2 r(c_2 db) {
        switch (0) {
            case 0:
            default:
                // The map is keyed by column name, so the order of put calls does not matter. The
                // constructor's capacity is only a sizing hint, and the map grows if more entries
                // are added.
                final HashMap<String, a_2> _columnsDependency = new HashMap<String, a_2>(2);
                // The first int is 1 and 2 for the columns named in PRIMARY KEY, in that order,
                // and 0 for every other column. The boolean is true where the SQL says NOT NULL.
                _columnsDependency.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsDependency.put("prerequisite_id", new a_2(2, "prerequisite_id", "TEXT", null, true, 1));
                // Each entry lists the parent table, the update and delete actions, the child
                // columns and the parent columns, mirroring one FOREIGN KEY clause in b.
                final HashSet<ForeignKeyInfo> _foreignKeysDependency = new HashSet<ForeignKeyInfo>(2);
                _foreignKeysDependency.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet<IndexInfo> _indicesDependency = new HashSet<IndexInfo>(2);
                _indicesDependency.add(new IndexInfo(Arrays.asList("work_spec_id"), "index_Dependency_work_spec_id"));
                _indicesDependency.add(new IndexInfo(Arrays.asList("prerequisite_id"), "index_Dependency_prerequisite_id"));
                // Joins the table name with its three expected parts so that a single equals call
                // covers columns, foreign keys and indices together.
                final e_2 _infoDependency = new e_2("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                final e_2 _existingDependency = e_2.a(db, "Dependency");
                // The message concatenates both e_2 values through string conversion, so a null
                // returned by e_2.a appears as "null" rather than throwing.
                if (!_infoDependency.equals(_existingDependency)) {
                    return new h0_2(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                }
                // The capacity of 25 equals the number of WorkSpec columns in b's statement. Only
                // id carries 1, matching the single-column PRIMARY KEY(`id`).
                final HashMap<String, a_2> _columnsWorkSpec = new HashMap<String, a_2>(25);
                _columnsWorkSpec.put("id", new a_2(1, "id", "TEXT", null, true, 1));
                _columnsWorkSpec.put("state", new a_2(0, "state", "INTEGER", null, true, 1));
                _columnsWorkSpec.put("worker_class_name", new a_2(0, "worker_class_name", "TEXT", null, true, 1));
                // This entry, required_network_type and content_uri_triggers are the only WorkSpec
                // columns marked false, matching the three columns that b declares without NOT
                // NULL.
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
                // WorkSpec references no other table, so its expected foreign key set is empty
                // even though other tables point at it.
                final HashSet<ForeignKeyInfo> _foreignKeysWorkSpec = new HashSet<ForeignKeyInfo>(0);
                final HashSet<IndexInfo> _indicesWorkSpec = new HashSet<IndexInfo>(2);
                _indicesWorkSpec.add(new IndexInfo(Arrays.asList("schedule_requested_at"), "index_WorkSpec_schedule_requested_at"));
                _indicesWorkSpec.add(new IndexInfo(Arrays.asList("period_start_time"), "index_WorkSpec_period_start_time"));
                final e_2 _infoWorkSpec = new e_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final e_2 _existingWorkSpec = e_2.a(db, "WorkSpec");
                // A WorkSpec mismatch returns before WorkTag is looked at, even if WorkTag would
                // also differ.
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new h0_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec);
                }
                // tag and work_spec_id get 1 and 2 in the order they appear in PRIMARY KEY(`tag`,
                // `work_spec_id`).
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
                // SystemIdInfo has a single-column primary key on work_spec_id, so only that
                // column gets 1.
                final HashMap<String, a_2> _columnsSystemIdInfo = new HashMap<String, a_2>(2);
                _columnsSystemIdInfo.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsSystemIdInfo.put("system_id", new a_2(0, "system_id", "INTEGER", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysSystemIdInfo = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysSystemIdInfo.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // b creates no index for SystemIdInfo, so the expected index set is empty.
                final HashSet<IndexInfo> _indicesSystemIdInfo = new HashSet<IndexInfo>(0);
                final e_2 _infoSystemIdInfo = new e_2("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final e_2 _existingSystemIdInfo = e_2.a(db, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new h0_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo);
                }
                // This follows the same layout as WorkTag: a two-column key on name then
                // work_spec_id, one foreign key, and one index on work_spec_id.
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
                // WorkProgress is keyed by work_spec_id alone. Its BLOB column progress is marked
                // true to match NOT NULL.
                final HashMap<String, a_2> _columnsWorkProgress = new HashMap<String, a_2>(2);
                _columnsWorkProgress.put("work_spec_id", new a_2(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsWorkProgress.put("progress", new a_2(0, "progress", "BLOB", null, true, 1));
                final HashSet<ForeignKeyInfo> _foreignKeysWorkProgress = new HashSet<ForeignKeyInfo>(1);
                _foreignKeysWorkProgress.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<IndexInfo> _indicesWorkProgress = new HashSet<IndexInfo>(0);
                final e_2 _infoWorkProgress = new e_2("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final e_2 _existingWorkProgress = e_2.a(db, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new h0_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress);
                }
                // Preference is checked last, and it has no foreign keys and no indices.
                final HashMap<String, a_2> _columnsPreference = new HashMap<String, a_2>(2);
                _columnsPreference.put("key", new a_2(1, "key", "TEXT", null, true, 1));
                // long_value is the one nullable column in Preference, so it is marked false.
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
                // This point is reached only after all seven comparisons have matched. The message
                // is null because there is no mismatch to describe.
                return new h0_2(true, null);
        }
    }
}
