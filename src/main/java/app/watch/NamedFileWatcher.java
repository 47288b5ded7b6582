package app.watch;

import android.os.FileObserver;

import androidx.annotation.Nullable;

public final class NamedFileWatcher extends FileObserver {
    public final String fileName;
    public final WatchCallback owner;

    public NamedFileWatcher(
            WatchCallback owner,
            String path,
            String fileName
    )
    {
        super(
            path,
            CREATE
        );

        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onEvent(
            int event,
            @Nullable String path
    ) {
        // Watching stops at the first CREATE in the directory; the owner is notified only if that
        // file has the expected name.
        this.stopWatching();
        if ( fileName.equals( path ) ) {
            owner.onChanged();
        }
    }
}
