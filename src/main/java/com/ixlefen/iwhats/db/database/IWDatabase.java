/*
 * Abstract Room database that declares six DAO accessors; IWDatabase_Impl implements each one as a
 * lazily created, cached instance, so callers reach all data access through one database object.
 */
package com.ixlefen.iwhats.db.database;

import androidx.room.RoomDatabase;

import app.dao.ChatDao;
import app.dao.CallRecordDao;
import app.dao.UserDao;
import app.dao.ColorDao;
import app.dao.ColorWriteDao;
import app.dao.StatusDao;

public abstract class IWDatabase extends RoomDatabase {

    public abstract CallRecordDao callRecordDao();
    public abstract ColorDao colorDao();
    public abstract ColorWriteDao colorWriteDao();
    public abstract StatusDao statusDao();
    public abstract ChatDao chatDao();
    public abstract UserDao userDao();
}
