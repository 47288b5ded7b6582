/*
 * Reacts to each storage task progress report by scheduling a type-1 TaskStateNotifier on the
 * shared StorageTaskScheduler, which later sends an in-progress state carrying that snapshot for
 * stateHolder.
 */
package app.upload;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

import app.coroutine.z_2;

public final class UploadProgressListener implements OnProgressListener {

    public final z_2 stateHolder;

    public UploadProgressListener(z_2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public void onProgress(Object o) {
        StorageTask.SnapshotBase snapshot = (StorageTask.SnapshotBase) o;
        StorageTaskScheduler.getInstance().scheduleCallback(new TaskStateNotifier(stateHolder, snapshot, 1));
    }
}
