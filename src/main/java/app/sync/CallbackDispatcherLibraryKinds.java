// The library kinds of app.sync.CallbackDispatcher (datatransport/Firebase internals, not served), moved aside:
// nothing in the app builds them. Stays out of the build (pom exclude).
package app.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.t0_2;
import androidx.appcompat.widget.b3_2;
import androidx.appcompat.widget.y_2;
import androidx.recyclerview.widget.i2_2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.k_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixlefen.iwhats.R.ViewIds;
import com.ixlefen.iwhats.models.MessageModifier;

import h7.m_2;

import messages.MessagesCreatorFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One object serves five callback interfaces, and the method the caller invokes decides how the
 * four fields are read. Only apply looks at kind; execute, onSchedule, then and onMenuItemClick
 * each cast the fields one fixed way.
 */
public final class CallbackDispatcherLibraryKinds implements SynchronizationGuard.CriticalSection, k_2, TransportScheduleCallback, Continuation, b3_2 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object context;

    /**
     * This constructor stores its second argument in extra and its third in context. That is not
     * the order of the Object constructor below, which takes target, context, extra.
     */
    public CallbackDispatcherLibraryKinds(SQLiteEventStore instance, Object data, TransportContext context, int kind) {
        this.kind = kind;
        this.target = instance;
        this.extra = data;
        this.context = context;
    }

    // k_2#apply
    @Override
    public Object apply(Object arg0) {
        // The local names do not match the fields: data is extra, instance is context, context is
        // target. Example for kind 2 built as (store, event, transportContext, 2): target is the
        // store, extra the event, context the transport context. The call is then h0(store, event,
        // transportContext, db).
        int kind = this.kind;
        Object data = this.extra;
        Object instance = this.context;
        Object context = this.target;

        // Kinds 1 and 3 cast the argument to a Cursor; kind 2 and every other kind cast it to a
        // SQLiteDatabase. Any kind outside 1 to 3, such as 0 or 4, reaches g0 with context and
        // extra read as two strings.
        switch (kind) {
            case 1: return SQLiteEventStore.j0((SQLiteEventStore) context, (Map) instance, (ClientMetrics.Builder) data, (Cursor) arg0);
            case 2: return SQLiteEventStore.h0((SQLiteEventStore) context, (EventInternal) data, (TransportContext) instance, (SQLiteDatabase) arg0);
            case 3: return SQLiteEventStore.d0((SQLiteEventStore) context, (List) data, (TransportContext) instance, (Cursor) arg0);
            default: return SQLiteEventStore.g0((SQLiteEventStore) context, (String) instance, (String) data, (SQLiteDatabase) arg0);
        }
    }

    // SynchronizationGuard.CriticalSection#execute
    @Override
    public Object execute() {
        // Target must be the DefaultScheduler, context the TransportContext and extra the event.
        // So this object has to come from the Object constructor in that order; built through the
        // store constructor, the cast of target fails.
        return DefaultScheduler.b((DefaultScheduler) target, (TransportContext) context, (EventInternal) extra);
    }

    // b3_2#onMenuItemClick
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Target is the creator fragment, context the row's holder (its itemView names the
        // message) and extra the popup. The three m_2.t calls run first on all three.
        MessagesCreatorFragment target = (MessagesCreatorFragment) this.target;
        i2_2 context = (i2_2) this.context;
        y_2 extra = (y_2) this.extra;
        m_2.t(target, "this$0");
        m_2.t(context, "$holder");
        m_2.t(extra, "$popup");

        // Every matched id sends the row's view and one MessageModifier to the fragment. The first
        // nine ids, edit through sticker, go straight to the fragment.
        int itemId = menuItem.getItemId();
        if (itemId == ViewIds.edit_item) {
            View view = context.itemView;
            m_2.s(view, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view, MessageModifier.EDIT);
        } else if (itemId == ViewIds.delete_item) {
            View view2 = context.itemView;
            m_2.s(view2, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view2, MessageModifier.DELETE);
        } else if (itemId == ViewIds.swap_item) {
            View view3 = context.itemView;
            m_2.s(view3, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view3, MessageModifier.SWAP);
        } else if (itemId == ViewIds.copy_item) {
            View view4 = context.itemView;
            m_2.s(view4, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view4, MessageModifier.COPY);
        } else if (itemId == ViewIds.reaction) {
            View view5 = context.itemView;
            m_2.s(view5, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view5, MessageModifier.REACTION);
        } else if (itemId == ViewIds.remove_reaction) {
            View view6 = context.itemView;
            m_2.s(view6, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view6, MessageModifier.REMOVE_REACTION);
        } else if (itemId == ViewIds.add_time_separator) {
            View view18 = context.itemView;
            m_2.s(view18, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view18, MessageModifier.TIME_SEPARATOR);
        } else if (itemId == ViewIds.photo) {
            View view19 = context.itemView;
            m_2.s(view19, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view19, MessageModifier.MARK_AS_PHOTO);
        } else if (itemId == ViewIds.sticker) {
            View view20 = context.itemView;
            m_2.s(view20, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view20, MessageModifier.MARK_AS_STICKER);
        } else if (itemId == ViewIds.status) {
            // From status on, the nine remaining ids call c on the popup before the fragment is
            // told.
            extra.c();
            View view21 = context.itemView;
            m_2.s(view21, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view21, MessageModifier.STATUS);
        } else if (itemId == ViewIds.reply) {
            extra.c();
            View view22 = context.itemView;
            m_2.s(view22, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view22, MessageModifier.REPLY);
        } else if (itemId == ViewIds.delete_reply) {
            extra.c();
            View view23 = context.itemView;
            m_2.s(view23, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view23, MessageModifier.DELETE_REPLY);
        } else if (itemId == ViewIds.time) {
            extra.c();
            View view24 = context.itemView;
            m_2.s(view24, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view24, MessageModifier.TIME);
        } else if (itemId == ViewIds.add_photo_caption) {
            extra.c();
            View view25 = context.itemView;
            m_2.s(view25, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view25, MessageModifier.ADD_PHOTO_CAPTION);
        } else if (itemId == ViewIds.edit_photo_caption) {
            extra.c();
            View view26 = context.itemView;
            m_2.s(view26, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view26, MessageModifier.EDIT_PHOTO_CAPTION);
        } else if (itemId == ViewIds.delete_photo_caption) {
            extra.c();
            View view27 = context.itemView;
            m_2.s(view27, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view27, MessageModifier.DELETE_PHOTO_CAPTION);
        } else if (itemId == ViewIds.mask_as_deleted) {
            extra.c();
            View view28 = context.itemView;
            m_2.s(view28, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view28, MessageModifier.MASK_AS_DELETED);
        } else {
            // An id outside the list returns at once, touching neither the popup nor the fragment.
            if (itemId != ViewIds.color) {
                return false;
            }
            extra.c();
            View view29 = context.itemView;
            m_2.s(view29, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view29, MessageModifier.COLOR);
        }
        // Matched items also return false, so the return value is the same whether or not an item
        // was handled.
        return false;
    }

    // TransportScheduleCallback#onSchedule
    @Override
    public void onSchedule(Exception arg0) {
        // Built through the Object constructor: target the y7.a_2, context the
        // TaskCompletionSource, extra the report that completes it.
        y7.a_2 target = (y7.a_2) this.target;
        TaskCompletionSource tcs = (TaskCompletionSource) this.context;
        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) this.extra;
        // Calling getClass on target throws a NullPointerException before anything else runs if
        // target is null.
        target.getClass();
        // A scheduling failure fails the task with that exception at once; no thread is started.
        if (arg0 != null) {
            tcs.trySetException(arg0);
            return;
        }

        // On success a thread runs t0_2 kind 13 with the target and the latch, and this call waits
        // up to 2 seconds. The task then gets the report whether or not the latch reached zero in
        // time, since the wait's outcome is not checked.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread(new t0_2(13, target, countDownLatch)).start();
        Utils.awaitUninterruptibly(countDownLatch, 2, TimeUnit.SECONDS);
        tcs.trySetResult(report);
    }

    // Continuation#then
    @Override
    public Object then(Task task) {
        // The arguments to g go in field order: the remote config from target, then the tasks held
        // in context and extra, then the task that just finished.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.target, (Task) this.context, (Task) this.extra, task);
    }

    /**
     * A single argument position lands in different fields here and in the store constructor: the
     * second argument goes to context here but to extra there. Callers must match the constructor
     * to the method that will read the fields.
     */
    public CallbackDispatcherLibraryKinds(Object target, Object context, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.extra = extra;
    }
}
