/*
 * Holds the collaborators an ad load uses: storage, environment, disk manager, API client, clock,
 * downloader and executor. It also keeps the current ad model and the load task in progress. The
 * constructor only stores its arguments, and the TaskExecutor it receives serves as the
 * ExecutorService. cancel acts only once a load task has been assigned.
 */
package com.vungle.warren;

import ad.Clock;
import com.vungle.warren.model.AdModel;
import downloader.Downloader;
import executor.TaskExecutor;
import storage.DiskManager;

import java.util.concurrent.ExecutorService;

public final class AdLoader implements AdLoadListener {
    public static final int DEFAULT_STATE = 0;
    public AdModel advertisement;
    public final ExecutorService executor;
    public final androidx.recyclerview.widget.w0_2 handler = new androidx.recyclerview.widget.w0_2(this);
    public final ApiClient apiClient;
    public final Clock clock;
    public final Downloader downloader;
    public final AdStorage adStorage;
    public final SdkEnvironment environment;
    public final DiskManager diskManager;
    /**
     * Stays null until a task is assigned elsewhere, and while it is null cancel does nothing.
     */
    public LoadTask loadTask = null;

    public AdLoader(AdStorage adStorage, SdkEnvironment environment, DiskManager diskManager, ApiClient apiClient, Clock clock, Downloader downloader, TaskExecutor taskExecutor) {
        this.environment = environment;
        this.diskManager = diskManager;
        this.apiClient = apiClient;
        this.clock = clock;
        this.adStorage = adStorage;
        this.downloader = downloader;
        this.executor = taskExecutor;
    }

    /**
     * Reads the field into a local, so the null check and the first cancel call act on the same
     * task.
     */
    public final void cancel() {
        LoadTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
            this.loadTask.cancelLoad();
        }
    }
}
