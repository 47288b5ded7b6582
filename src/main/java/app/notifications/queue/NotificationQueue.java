/*
 * Keeps four static lists and a current observer reference for the whole process. Only items is
 * read or changed by the methods here.
 */
package app.notifications.queue;

import cache.CacheEntry;
import cache.CallListObserverFunction;

import java.util.ArrayList;

public abstract class NotificationQueue {

    public static final ArrayList items;
    public static final ArrayList pending;
    public static final ArrayList shown;
    public static final ArrayList archived;
    public static CallListObserverFunction current;

    static {
        // The static block creates all four lists once, at class initialization, before any method
        // can use them.
        items = new ArrayList();
        pending = new ArrayList();
        shown = new ArrayList();
        archived = new ArrayList();
    }

    public static int count() {
        return items.size();
    }

    public static String getFirstLabel() {
        // An empty list yields "". Otherwise the first element must be a CacheEntry, or the cast
        // throws.
        return items.size() > 0 ? ((CacheEntry) items.get(0)).label : "";
    }

    public static synchronized ArrayList getItems() {
        // Returns the live list itself, so changes made by the caller change the queue.
        return NotificationQueue.items;
    }

    public static synchronized void clearItems() {
        if (items.size() > 0) {
            items.clear();
        }
    }
}
