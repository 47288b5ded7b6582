/*
 * Job that loads media from a source string and hands the outcome to a listener, with kind
 * choosing the behavior in every method. For kinds 0 and 1, execute returns loadData's LoadResult
 * and onComplete forwards a LoadResult to notifyListener, which drops the job from JobTracker
 * before calling the listener. Other kinds treat data and listener as a cache map and a
 * ChatController and end by hiding its loading state and showing a list.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import chat.ChatController;

import loading.CacheEntry;
import loading.LoadResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listeners.ResultListener;
import loader.MediaLoader;
import jobs.AsyncJob;
import jobs.JobTracker;
import app.ui2.SizeUpdateConsumer;

public final class DeferredLoader extends AsyncJob {
    public final int kind;
    public final Object data;
    public final Serializable payload;
    public final Object listener;

    /**
     * The three values are stored as untyped fields and each method casts them back by kind, so
     * kind has to match what was passed in.
     */
    public DeferredLoader(Context context, String source, SizeUpdateConsumer sizeUpdateConsumer, int kind) {
        super();
        this.kind = kind;
        this.data = context;
        this.payload = source;
        this.listener = sizeUpdateConsumer;
    }

    public final LoadResult loadData() {
        // Kind 0 reads by file path; every other kind, including 1, goes through loadFromUri.
        switch (this.kind) {
            case 0:
                return MediaLoader.loadFromPath((Context) this.data, (String) this.payload);
            default:
                return MediaLoader.loadFromUri((Context) this.data, (String) this.payload);
        }
    }

    @Override // jobs.AsyncJob
    public final void onComplete(Object obj) {
        switch (this.kind) {
            case 0:
                notifyListener((LoadResult) obj);
                return;
            case 1:
                notifyListener((LoadResult) obj);
                return;
            default:
                ArrayList list = (ArrayList) obj;
                // The job leaves JobTracker before the controller's UI is updated, as in
                // notifyListener.
                JobTracker.remove(this);
                ChatController chatController = (ChatController) this.listener;
                int mode = ChatController.mode;
                chatController.hideLoading();
                chatController.showItems(list);
                return;
        }
    }

    @Override // jobs.AsyncJob
    public final Object execute() {
        switch (this.kind) {
            case 0:
                return loadData();
            case 1:
                return loadData();
            default:
                Iterator it = ((ConcurrentHashMap) this.data).entrySet().iterator();
                while (it.hasNext()) {
                    CacheEntry cacheEntry = (CacheEntry) ((Map.Entry) it.next()).getValue();
                    ChatController chatController = (ChatController) this.listener;
                    // Each cached entry is checked against the controller's cancelled flag and an
                    // empty URL; only a run where no entry trips the check reaches the return of
                    // the payload list.
                    if (chatController.config.cancelled || TextUtils.isEmpty(cacheEntry.url)) {
                        chatController.reset();
                        String key = cacheEntry.key;
                        throw null;
                    }
                }
                return (ArrayList) this.payload;
        }
    }

    public final void notifyListener(LoadResult loadResult) {
        switch (this.kind) {
            case 0:
                // Both branches do the same: the job is removed from JobTracker even when no
                // listener is set, and a null listener just skips the callback.
                JobTracker.remove(this);
                ResultListener resultListener = (ResultListener) this.listener;
                if (resultListener != null) {
                    resultListener.onResult(loadResult);
                    return;
                }
                return;
            default:
                JobTracker.remove(this);
                ResultListener otherListener = (ResultListener) this.listener;
                if (otherListener != null) {
                    otherListener.onResult(loadResult);
                    return;
                }
                return;
        }
    }
}
