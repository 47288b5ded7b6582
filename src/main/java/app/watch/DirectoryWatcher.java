/*
 * Watches a path for DELETE_SELF only. At its first event it stops watching and calls
 * owner.onChanged, so it reports at most once per startWatching. The event code and path are not
 * checked.
 */
package app.watch;

import android.os.FileObserver;

import androidx.annotation.Nullable;

public final class DirectoryWatcher extends FileObserver {
    public final WatchCallback owner;

    public DirectoryWatcher(
            WatchCallback owner,
            String path
    )
    {
        super(
                path,
                DELETE_SELF
        );

        this.owner = owner;
    }

    @Override
    public final void onEvent(
            int event,
            @Nullable String path
    ) {
        this.stopWatching();
        owner.onChanged();
    }
}
