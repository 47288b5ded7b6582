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
        // Watching stops, and the owner is notified, at the first CREATE in the directory whose
        // file has the expected name.
        if ( fileName.equals( path ) ) {
            this.stopWatching();
            owner.onChanged();
        }
    }
}
