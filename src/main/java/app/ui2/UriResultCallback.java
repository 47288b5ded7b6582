/*
 * Turns a single picked Uri into a cache entry on the owning ChatFragment, queues it and starts
 * processing. It shows an error when no usable Uri came back.
 */
package app.ui2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import base.BaseFragment;
import media.CacheEntry;
import util.Checks;

public final class UriResultCallback implements ActivityResultCallback {
    public final int mode;
    public final ChatFragment owner;

    /**
     * mode is stored, but handleUri runs the same steps for every value.
     */
    public UriResultCallback(ChatFragment chatFragment, int n) {
        this.mode = n;
        this.owner = chatFragment;
    }

    public final void handleUri(Uri uri) {
        int mode = this.mode;
        BaseFragment fragment = this.owner;
        switch (mode) {
            default: {
                // A null Uri goes straight to showError.
                if (uri != null) {
                    String string2 = uri.toString();
                    int n = ChatFragment.DEFAULT_ID;
                    CacheEntry entry = fragment.createEntry(string2);
                    // Under scoped storage preferredPath stays; otherwise fallbackPath takes its
                    // place.
                    entry.preferredPath = Checks.isScopedStorage() ? entry.preferredPath : entry.fallbackPath;
                    // Only an enqueue result of 0 starts processQueue, and any other result shows
                    // an error.
                    if (fragment.enqueue(entry, false) == 0) {
                        fragment.processQueue();
                        return;
                    }
                }
                fragment.showError();
                return;
            }
            case 0: 
        }
        if (uri != null) {
            String string2 = uri.toString();
            int n = ChatFragment.DEFAULT_ID;
            CacheEntry entry = fragment.createEntry(string2);
            entry.preferredPath = Checks.isScopedStorage() ? entry.preferredPath : entry.fallbackPath;
            if (fragment.enqueue(entry, false) == 0) {
                fragment.processQueue();
                return;
            }
        }
        fragment.showError();
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.mode) {
            default: {
                this.handleUri((Uri)object);
                return;
            }
            case 0: 
        }
        this.handleUri((Uri)object);
    }
}
