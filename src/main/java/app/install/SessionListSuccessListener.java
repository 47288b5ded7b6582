/*
 * Filters a fetched list of split-install sessions and forwards only the new ones to a channel.
 * Its set of session IDs is meant to be the one SessionStateListener fills as live updates arrive.
 * Any session whose ID is already there is skipped, and the rest are offered in list order.
 */
package app.install;

import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.coroutine.z_2;

public final class SessionListSuccessListener implements OnSuccessListener {
    public final z_2 sender;
    /**
     * Held by reference, not copied, so IDs added after construction are seen by later callbacks.
     */
    public final Set<Integer> knownSessionIds;

    /**
     * Pass the same set given to the SessionStateListener that feeds this channel, or no session
     * gets filtered out.
     */
    public SessionListSuccessListener(z_2 channel, LinkedHashSet<Integer> set) {
        this.sender = channel;
        this.knownSessionIds = set;
    }

    @Override
    public final void onSuccess(Object obj) {
        h7.m_2.u((List) obj, "sessionList");
        Iterable iterable = (Iterable) obj;
        // Matching sessions are gathered first and offered afterwards, keeping the order of the
        // list.
        ArrayList arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // Only sessions not already reported through the state listener
            if (!this.knownSessionIds.contains(Integer.valueOf(((SplitInstallSessionState) next).sessionId()))) {
                arrayList.add(next);
            }
        }
        for (Object next2 : arrayList) {
            TaskUtilsKt.tryOffer(sender, (SplitInstallSessionState) next2);
        }
    }
}
