/*
 * Reacts to a storage task pausing by scheduling a type-0 TaskStateNotifier on the shared
 * StorageTaskScheduler, which later sends a paused state for stateHolder.
 */
package app.upload;

import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

import app.coroutine.z_2;

public final class UploadPausedListener implements OnPausedListener {
    public final z_2 stateHolder;

    public UploadPausedListener(z_2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public void onPaused(Object o) {
        // The callback argument must be a snapshot; anything else throws before a notifier is
        // scheduled.
        StorageTask.SnapshotBase snapshot = (StorageTask.SnapshotBase) o;
        StorageTaskScheduler.getInstance().scheduleCallback(new TaskStateNotifier(stateHolder, snapshot, 0));
    }
}
