/*
 * Applies one User write for UserDao inside its own transaction, through userStatement for kind 0
 * and through the userOps insert-or-update pair otherwise. call() and execute() both return Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model.User;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class UserWriteTask implements Callable {
    // 0 deletes the user, any other value upserts it.
    public final int kind;
    public final User call;
    public final UserDao dao;

    public UserWriteTask(UserDao userDao, User user, int i) {
        this.kind = i;
        this.dao = userDao;
        this.call = user;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        User user = this.call;
        UserDao userDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase databaseConfiguration = userDao.database;
                databaseConfiguration.beginTransaction();
                try {
                    // The delete statement matches on user_id only, so the other fields of the
                    // passed User have no effect; an id with no row changes nothing.
                    userDao.userStatement.handle(user);
                    databaseConfiguration.setTransactionSuccessful();
                    return unit;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful was reached, so an
                    // exception from the adapter rolls the write back.
                    databaseConfiguration.endTransaction();
                }
            default:
                RoomDatabase databaseConfiguration2 = userDao.database;
                databaseConfiguration2.beginTransaction();
                try {
                    userDao.userOps.upsert(user);
                    databaseConfiguration2.setTransactionSuccessful();
                    return unit;
                } finally {
                    databaseConfiguration2.endTransaction();
                }
        }
    }
}
