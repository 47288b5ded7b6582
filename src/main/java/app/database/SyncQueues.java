/*
 * A single shared instance holding two mutable lists, one named for pending items and one for
 * completed items.
 */
package app.database;

import java.util.ArrayList;

public final class SyncQueues {
    public static final SyncQueues INSTANCE = new SyncQueues();
    public final ArrayList pendingItems = new ArrayList<>();
    public final ArrayList completedItems = new ArrayList<>();
}
