/*
 * Keeps the current and pending advertisements and the placement id, together with the disk
 * manager, file utility, analytics, session store and Gson used around them. Construction stores
 * these dependencies and registers the disk manager with the ServiceLocator singleton.
 */
package com.vungle.warren;

import analytics.Analytics;
import com.google.gson.Gson;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.utility.FileUtility;
import com.vungle.warren.utility.SessionUtility;
import id.SessionStore;
import storage.DiskManager;

public final class AdRepository {
    public final Analytics analytics;
    public Advertisement currentAd;
    public final DiskManager diskExecutor;
    public final FileUtility fileUtility;
    public final Gson gson;
    public Advertisement pendingAd;
    public String placementId;
    public final SessionStore sessionStore;

    public AdRepository(DiskManager diskManager, FileUtility fileUtility, Analytics analytics, SessionStore sessionStore, Gson gson, SessionUtility sessionUtility) {
        this.gson = gson;
        this.fileUtility = fileUtility;
        this.diskExecutor = diskManager;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
        // Registering here makes the disk manager reachable under SessionUtility.SESSION_KEY as
        // soon as a repository is built.
        ServiceLocator.getInstance().register(SessionUtility.SESSION_KEY, diskManager);
    }
}
