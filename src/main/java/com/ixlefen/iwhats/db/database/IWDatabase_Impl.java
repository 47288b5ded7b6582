/*
 * Concrete Room database that builds its SQLite open helper around a schema delegate, registers
 * nine tables with the invalidation tracker, and hands out one cached DAO per accessor.
 * onDatabaseCreated and onDatabaseOpened are public hooks, and the schema delegate created in
 * createOpenHelper is given this instance. The DAO getters share a double-checked locking pattern
 * on this object over volatile fields, so each DAO is built at most once and is then shared across
 * threads. clearAllTables empties the same nine tables in one transaction and then checkpoints and
 * compacts the file.
 */
package com.ixlefen.iwhats.db.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChatDao;
import app.dao.CallRecordDao;
import app.dao.UserDao;
import app.dao.ColorDao;
import app.dao.ColorWriteDao;
import app.dao.StatusDao;

import app.db.schema.DatabaseSchemaDelegate;

public final class IWDatabase_Impl extends IWDatabase {
    /**
     * Lazily built DAO instances, one per accessor below; volatile so that a reference set inside
     * the synchronized block is seen fully constructed by threads that read it without locking.
     */
    public volatile UserDao _userDao;

    public volatile ChatDao _chatDao;

    public volatile ColorWriteDao _colorWriteDao;

    public volatile StatusDao _statusDao;

    public volatile ColorDao _colorDao;

    public volatile CallRecordDao _callRecordDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no database view is tracked, so
        // only the nine named tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names should match the tables emptied in clearAllTables; a table left off this
        // list would not notify observers when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fake_entity_user", "fake_entity_story", "fake_entity_message", "fake_entity_story_user_cross_ref", "fake_entity_date_time_separator", "fake_entity_common_settings", "fake_entity_status", "fake_entity_color", "fake_entity_call");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The open helper checks the stored schema against the two identity hashes and passes
        // creation and opening to the delegate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaDelegate(this, 11, 1), "fb5cfd5b377fd505310b2212328230ea", "045a461920a09ae18775c30b91ae6c28");
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration _sqCfg = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqCfg);
        return _helper;
    }


    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, which is why getRequiredAutoMigrationSpecs below also
        // returns an empty set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter instance supplied
        // through the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ColorWriteDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StatusDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ColorDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CallRecordDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows is blocking I/O, so this throws on the main thread unless main-thread
        // queries were allowed in the configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All tables are emptied in one transaction; if any DELETE throws,
            // setTransactionSuccessful is never reached and every deletion rolls back.
            for (String table : new String[]{"fake_entity_user", "fake_entity_story", "fake_entity_message", "fake_entity_story_user_cross_ref", "fake_entity_date_time_separator", "fake_entity_common_settings", "fake_entity_status", "fake_entity_color", "fake_entity_call"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction closes even when a DELETE fails;
            // the checkpoint and VACUUM then run whether or not it committed.
            super.endTransaction();
            // A full WAL checkpoint writes the logged changes back into the main file before
            // compaction; the cursor is closed at once because its rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** DatabaseSchemaDelegate.onCreate: the callbacks given to the builder. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** DatabaseSchemaDelegate.onOpen: keeps the connection and starts the invalidation tracker. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker starts and before the builder callbacks run,
        // so each of them sees an open, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final ChatDao chatDao() {
        // Fast path without locking once the DAO exists; the volatile read returns a fully built
        // instance.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and entering the monitor; the other five getters follow
                // the same pattern.
                if(_chatDao == null) {
                    _chatDao = new ChatDao(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public final UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public final ColorWriteDao colorWriteDao() {
        if (_colorWriteDao != null) {
            return _colorWriteDao;
        } else {
            synchronized(this) {
                if(_colorWriteDao == null) {
                    _colorWriteDao = new ColorWriteDao(this);
                }
                return _colorWriteDao;
            }
        }
    }

    @Override
    public final StatusDao statusDao() {
        if (_statusDao != null) {
            return _statusDao;
        } else {
            synchronized(this) {
                if(_statusDao == null) {
                    _statusDao = new StatusDao(this);
                }
                return _statusDao;
            }
        }
    }

    @Override
    public final ColorDao colorDao() {
        if (_colorDao != null) {
            return _colorDao;
        } else {
            synchronized(this) {
                if(_colorDao == null) {
                    _colorDao = new ColorDao(this);
                }
                return _colorDao;
            }
        }
    }

    @Override
    public final CallRecordDao callRecordDao() {
        if (_callRecordDao != null) {
            return _callRecordDao;
        } else {
            synchronized(this) {
                if(_callRecordDao == null) {
                    _callRecordDao = new CallRecordDao(this);
                }
                return _callRecordDao;
            }
        }
    }
}
