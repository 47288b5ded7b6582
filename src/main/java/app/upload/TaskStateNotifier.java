/*
 * When run, wraps a storage task snapshot in TaskState.Paused for type 0 or TaskState.InProgress
 * otherwise, and passes it with the holder to m_2.k0. UploadPausedListener and
 * UploadProgressListener create these and hand them to the storage task scheduler, so delivery
 * happens when that scheduler runs them.
 */
package app.upload;

import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.ktx.TaskState;

import h7.m_2;

import app.coroutine.z_2;

public final class TaskStateNotifier implements Runnable {

    // 0 sends a paused state, any other value an in-progress state
    public final int type;
    public final StorageTask.SnapshotBase snapshot;
    public final z_2 holder;

    public TaskStateNotifier(z_2 holder, StorageTask.SnapshotBase snapshot, int type) {
        this.type = type;
        this.holder = holder;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                m_2.s(snapshot, "snapshot");
                m_2.k0(holder, new TaskState.Paused<>(snapshot));
                return;
            default:
                m_2.s(snapshot, "snapshot");
                m_2.k0(holder, new TaskState.InProgress<>(snapshot));
                return;
        }
    }
}
