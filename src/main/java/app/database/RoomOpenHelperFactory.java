/*
 * Creates SQLite open helpers that keep the database file in the no-backup directory. It uses the
 * Context given to the constructor plus the name and callback from the configuration, and rebuilds
 * the configuration with the no-backup flag set to true before making the framework helper.
 */
package app.database;

import android.content.Context;

import androidx.recyclerview.widget.k0_2;

import kotlin.jvm.internal.Intrinsics;
import framework.FrameworkOpenHelper;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;

public final class RoomOpenHelperFactory implements OpenHelperFactory {
    public static final RoomOpenHelperFactory INSTANCE = new RoomOpenHelperFactory();
    public Context context;

    public RoomOpenHelperFactory() {
    }

    public RoomOpenHelperFactory(Context context) {
        super();
        this.context = context;
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        Context context = this.context;
        // A null context or callback fails these checks before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        k0_2 callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String databaseName = configuration.name;
        // Throws when the database name is null or empty
        if (((databaseName != null && databaseName.length() != 0 ? 0 : 1) == 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        } else {
            // Only the no-backup flag is set explicitly; the helper is then built from the fields
            // of this new configuration.
            OpenHelperConfiguration config = new OpenHelperConfiguration(context, databaseName, callback, true);
            return new FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
        }
    }
}
