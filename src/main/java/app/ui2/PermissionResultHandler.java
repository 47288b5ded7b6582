/*
 * Handles results for a ChatFragment. A list of picked Uris becomes cache entries queued for
 * processing, and a permission answer either refreshes the chats or shows the denial.
 */
package app.ui2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

import app.notifications.queue.NotificationQueue;
import base.BaseFragment;
import media.CacheEntry;
import util.Checks;

public final class PermissionResultHandler implements listener.PermissionListener, ActivityResultCallback {
    public final ChatFragment owner;

    public PermissionResultHandler(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        List list = (List)object;
        BaseFragment fragment = this.owner;
        // A null or empty list shows an error and queues nothing.
        if (list != null && list.size() != 0) {
            int n2 = 0;
            while (n2 < list.size()) {
                String string2 = ((Uri)list.get(n2)).toString();
                int n = ChatFragment.DEFAULT_ID;
                CacheEntry entry = fragment.createEntry(string2);
                // Under scoped storage the entry keeps preferredPath; otherwise fallbackPath
                // replaces it.
                entry.preferredPath = Checks.isScopedStorage() ? entry.preferredPath : entry.fallbackPath;
                ArrayList queued = NotificationQueue.items;
                // Each add takes the NotificationQueue class lock, the same monitor that
                // synchronized static methods of that class use.
                synchronized (NotificationQueue.class) {
                    NotificationQueue.items.add(entry);
                    ++n2;
                }
            }
            int n = ChatFragment.DEFAULT_ID;
            // processQueue runs once after all Uris are queued, not once per item.
            fragment.processQueue();
            return;
        }
        fragment.showError();
    }

    @Override
    public final void onPermissionResult(boolean bl, String[] stringArray) {
        ChatFragment chatFragment = this.owner;
        if (bl) {
            int n = ChatFragment.DEFAULT_ID;
            chatFragment.refreshChats();
            return;
        }
        chatFragment.showPermissionDenied(stringArray);
    }
}
