/*
 * Holds process-wide mutable state in one lazily created instance: a listener, a SyncQueues
 * reference, a scale that starts at 0, and two MediaFiles objects fixed at construction.
 */
package app.database;

import converters.MediaFiles;
import events.StateListener;

public final class SharedState {
    public static SharedState instance;
    public StateListener listener;
    public SyncQueues holder;
    public float scale = 0.0F;
    public final MediaFiles firstTracker;
    public final MediaFiles secondTracker;

    public SharedState(MediaFiles firstTracker, MediaFiles secondTracker) {
        this.firstTracker = firstTracker;
        this.secondTracker = secondTracker;
    }

    /**
     * Creates the instance on the first call; later calls return the same object, so fields set by
     * one caller are seen by all.
     */
    public static SharedState getInstance() {
        if (SharedState.instance == null) {
            MediaFiles second = new MediaFiles();
            MediaFiles first = new MediaFiles();

            SharedState.instance = new SharedState(first, second);
        }
        return SharedState.instance;
    }
}
