/*
 * Copies the size from a load result into a CacheEntry and reports the entry's resulting width and
 * height to an optional next listener.
 */
package app.ui2;

import listener.ResultListener;
import media.CacheEntry;
import media.LoadResult;

public final class SizeUpdateConsumer implements ResultListener {
    public final int mode;
    public final CacheEntry target;
    public final ResultListener next;

    /**
     * mode is stored, but both branches of applySize and accept behave the same.
     */
    public SizeUpdateConsumer(CacheEntry cacheEntry, ResultListener resultListener, int n) {
        this.mode = n;
        this.target = cacheEntry;
        this.next = resultListener;
    }

    public final void applySize(LoadResult loadResult) {
        int n = this.mode;
        ResultListener resultListener = this.next;
        CacheEntry cacheEntry = this.target;
        switch (n) {
            default: {
                // Only positive dimensions overwrite; 0 or a negative value keeps the stored one.
                // For example, an entry at 100x50 given width 0 and height 80 becomes 100x80.
                int n2 = loadResult.width;
                if (n2 > 0) {
                    cacheEntry.width = n2;
                }
                if ((n2 = loadResult.height) > 0) {
                    cacheEntry.height = n2;
                }
                // With no next listener the update stops here. Otherwise the listener receives a
                // new two-element array {width, height}, the shape IntPairConsumer reads.
                if (resultListener == null) return;
                resultListener.accept(new int[]{cacheEntry.width, cacheEntry.height});
                return;
            }
            case 0: 
        }
        n = loadResult.width;
        if (n > 0) {
            cacheEntry.width = n;
        }
        if ((n = loadResult.height) > 0) {
            cacheEntry.height = n;
        }
        if (resultListener == null) return;
        resultListener.accept(new int[]{cacheEntry.width, cacheEntry.height});
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            default: {
                this.applySize((LoadResult)object);
                return;
            }
            case 0: 
        }
        this.applySize((LoadResult)object);
    }
}
