/*
 * Dispatches one of several unrelated jobs chosen by the integer kind. The target and argument are
 * cast to whatever that job expects, so a mismatched pair fails with ClassCastException only when
 * call() runs. call() sends kinds 0 and 2, and any value outside 0 to 7, to runAction(), which
 * returns nothing. It sends kinds 1 and 3 to runTask(), and kinds 4 to 7 to one callable each. The
 * jobs include rewriting stored placement rows, sending or deleting cached crash reports, reading
 * one settings row, running a statement once per list element, and checking whether an ad can be
 * played.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.vungle.warren.Vungle;
import com.vungle.warren.d2_2;
import com.vungle.warren.e1_2;
import com.vungle.warren.l0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import k1.g0_2;
import k1.j0_2;

import app.dao.b0_2;
import app.dao.m_2;

public final class e_2 implements Callable {
    /**
     * kind picks the method that call() dispatches to, and inside runAction() and runTask() it
     * also picks the branch taken.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public e_2(int kind, Object target, Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() throws yc.f_2 {
        // runAction() switches on kind again, so an out-of-range kind ends in that method's
        // default branch, the placement rewrite.
        switch (kind){
            case 0:
               runAction();
                break;
            case 1:
                return runTask();
            case 2:
                runAction();
                break;
            // runTask() has no case for 3, so kind 3 reaches its default branch and runs
            // CrashlyticsCore background initialization with argument as the SettingsProvider.
            case 3:
                return runTask();
            case 4:
                return runCallable();
            case 5:
                return runCallable1();
            case 6:
                return runCallable2();
            case 7:
                return runCallable3();
            default:
                runAction();
                break;
        }
        // Only the runAction() paths get here, so they always yield null.
        return null;
    }

    public void runAction() throws yc.f_2 {
        switch (kind){
            case 0:
                ((Runnable) argument).run();
                break;
            case 2:
                l_2 controller = (l_2) target;
                l_2.a(controller, (String) argument);
                break;
            // Besides kinds 0 and 2, call() routes only out-of-range kinds here.
            default:
                // Holding the lock on the yc.u_2 class object keeps the invalidate-then-rewrite
                // sequence below from interleaving with other code that locks the same object.
                synchronized (yc.u_2.class) {
                    ContentValues values = new ContentValues();
                    values.put("is_valid", false);
                    yc.u_2 db = (yc.u_2) target;
                    try {
                        // The update has a null where clause and null arguments, so it marks every
                        // row of placement invalid before the incoming list is written back; a
                        // SQLException is rethrown as yc.f_2 carrying only its message.
                        db.a.a().update("placement", values, null, null);
                    } catch (SQLException e) {
                        throw new yc.f_2(e.getMessage());
                    }
                    // argument must be a List of placements; each one is matched against the
                    // stored row that has the same id field a.
                    for (com.vungle.warren.model.l_2 placement : (List<com.vungle.warren.model.l_2>) argument) {
                        com.vungle.warren.model.l_2 oldPlacement =
                                (com.vungle.warren.model.l_2) yc.u_2.a(db, com.vungle.warren.model.l_2.class, placement.a);
                        // When c or g differ from the stored values, each string that yc.u_2.d
                        // returns for this id is passed to yc.u_2.b, and then the stored placement
                        // is removed by its id.
                        if (oldPlacement != null
                                && (oldPlacement.c != placement.c
                                || oldPlacement.g != placement.g)) {
                            Log.w(
                                    "u",
                                    "Placements data for "
                                            + placement.a
                                            + " is different from disc, deleting old");
                            ArrayList<String> adsToDelete = (ArrayList<String>) yc.u_2.d(db, placement.a);
                            for (String adId : adsToDelete) {
                                yc.u_2.b(db, adId);
                            }
                            db.i(com.vungle.warren.model.l_2.class, oldPlacement.a);
                        }
                        // This still runs after a removal above, because oldPlacement stays in
                        // memory, so d and the value of oldPlacement.a() carry over in both cases.
                        if (oldPlacement != null) {
                            placement.d = oldPlacement.d;
                            placement.j = oldPlacement.a();
                        }
                        // h ends true only when i is not 2 and l is not Integer.MIN_VALUE: i=1
                        // with l=5 gives true, i=2 gives false, and l=MIN_VALUE gives false
                        // whatever i is.
                        placement.h = placement.i != 2;

                        if (placement.l == Integer.MIN_VALUE) {
                            placement.h = false;
                        }

                        // The save happens after the field adjustments, so the stored row holds
                        // the recomputed h.
                        yc.u_2.e(db, placement);
                    }
                }
        }
    }

    public Task runTask(){
        switch (kind){
            case 1:
                // argument must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean send = (boolean) argument;
                if (send) {
                    Logger.getLogger().d("Sending cached crash reports...");
                    final boolean dataCollectionToken = send;
                    m3.b_2 owner = (m3.b_2) target;
                    ((l_2) owner.b).b.grantDataCollectionPermission(dataCollectionToken);

                    final Executor executor = ((l_2) owner.b).e.getExecutor();
                    // The returned task follows owner.c and continues on the controller's executor
                    // only if owner.c succeeds.
                    return ((Task) owner.c).onSuccessTask(executor, new m3.b_2(this, executor, 20));
                } else {
                    // When sending is declined, files matching l_2.s are deleted and all reports
                    // are removed, and an already finished task with null is returned.
                    Logger.getLogger().v("Deleting cached crash reports...");
                    m3.b_2 owner = (m3.b_2) target;
                    l_2 controller = (l_2) owner.b;
                    for (final File file : controller.g.getCommonFiles(l_2.s)) {
                        file.delete();
                    }

                    ((l_2) owner.b).l.removeAllReports();
                    ((l_2) owner.b).q.trySetResult(null);
                    return Tasks.forResult(null);
                }
            default:
                return ((CrashlyticsCore) target).doBackgroundInitialization((SettingsProvider) argument);
        }
    }

    public Object runCallable(){
        g0_2 db = ((m_2) this.target).a;
        j0_2 statement = (j0_2) argument;
        // The finally block closes the cursor and releases the statement whether reading succeeds,
        // yields null or throws.
        Cursor cursor = com.bumptech.glide.c_2.H(db, statement, false);
        try {
            // Column positions are resolved once, before the cursor moves, so each getInt below
            // reads by index.
            int indexId = cf.u_2.n(cursor, "common_settings_id");
            int indexTextSize =
                    cf.u_2.n(cursor, "text_size_difference");
            int indexTitleTextSize =
                    cf.u_2.n(cursor, "title_text_size_difference");
            int indexHeaderIconsSize =
                    cf.u_2.n(
                            cursor, "header_icon_size_difference");
            int indexUsernameTextSize =
                    cf.u_2.n(
                            cursor, "username_text_size_difference");
            int indexUserAvatarSize =
                    cf.u_2.n(
                            cursor, "user_avatar_size_difference");
            int indexSeparatorTextSize =
                    cf.u_2.n(
                            cursor, "separator_text_size_difference");
            int indexSingleEmojiTextSize =
                    cf.u_2.n(
                            cursor, "single_emoji_text_size_difference");
            int indexBottomTextSize =
                    cf.u_2.n(cursor, "bottom_text_size_difference");
            int indexInputBarIconsSize =
                    cf.u_2.n(
                            cursor, "input_bar_icons_size_difference");
            int indexInputBarPlaceholder =
                    cf.u_2.n(
                            cursor, "input_bar_placeholder_difference");
            int indexIsRabbitStatusBar =
                    cf.u_2.n(cursor, "is_rabbit_status_bar");
            ra.c_2 entity;
            // Only the first row is read; any further rows are ignored, and an empty result yields
            // null.
            if (cursor.moveToFirst()) {
                entity = new ra.c_2(cursor.getInt(indexId));
                entity.b = cursor.getInt(indexTextSize);
                entity.c = cursor.getInt(indexTitleTextSize);
                entity.d = cursor.getInt(indexHeaderIconsSize);
                entity.e = cursor.getInt(indexUsernameTextSize);
                entity.f = cursor.getInt(indexUserAvatarSize);
                entity.g = cursor.getInt(indexSeparatorTextSize);
                entity.h = cursor.getInt(indexSingleEmojiTextSize);
                entity.i = cursor.getInt(indexBottomTextSize);
                entity.j = cursor.getInt(indexInputBarIconsSize);
                entity.k = cursor.getInt(indexInputBarPlaceholder);
                // The flag is stored as an integer, so any nonzero value, not just 1, reads as
                // true.
                entity.l = cursor.getInt(indexIsRabbitStatusBar) != 0;
            } else {
                entity = null;
            }
            return entity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public Object runCallable1(){
        b0_2 dao = (b0_2) target;
        g0_2 db = dao.a;
        // db.c() is paired with db.k() in the outer finally, so k runs even when a statement
        // throws; dao.a.o() is reached only after every list element has been processed without an
        // exception.
        db.c();
        try {
            oa.v_2 deleteAdapter = dao.i;
            Iterable entities = (List) argument;
            // One statement object is reused for every element, and it is handed back through p in
            // the inner finally even if processing stops partway.
            o1.h_2 statement = deleteAdapter.c();
            try {
                for (Object entity : entities) {
                    deleteAdapter.s(statement, entity);
                    statement.U();
                }
            } finally {
                deleteAdapter.p(statement);
            }
            dao.a.o();
        } finally {
            db.k();
        }
        return vd.m_2.a;
    }

    public Object runCallable2(){
        // This method returns Boolean false rather than throwing when the SDK is not initialized,
        // the placement is unknown, or no matching ad exists.
        if (!Vungle.isInitialized()) {
            d2_2.e("l0", "NativeAd", "Vungle is not initialized");
            return false;
        }

        yc.u_2 adDatabase = (yc.u_2) ((e1_2) argument).c(yc.u_2.class);
        l0_2 request = (l0_2) target;
        String id = request.b;
        tc.a_2 assetHolder = com.vungle.warren.utility.h_2.a(request.c);
        AtomicLong expiry = new AtomicLong(0);

        com.vungle.warren.model.l_2 placement =
                (com.vungle.warren.model.l_2) adDatabase.p(com.vungle.warren.model.l_2.class, id).get();
        // A placement whose c() is true needs a non-null value from assetHolder.a(); when
        // request.c yields no holder, the answer is false before any ad lookup.
        if ((placement == null)
                || (placement.c()
                && (assetHolder == null ? null : assetHolder.a()) == null)) {
            return false;
        }

        String responseId = assetHolder == null ? null : assetHolder.a();
        // The ad lookup pairs the placement id with that value, which is null when there is no
        // holder.
        com.vungle.warren.model.c_2 ad = (com.vungle.warren.model.c_2) adDatabase.l(id, responseId).get();
        if (ad != null) {
            return Vungle.canPlayAd(ad);
        }

        return false;
    }

    public Object runCallable3(){
        yc.u_2 adDatabase = (yc.u_2) this.target;
        Class type = (Class) argument;
        int TAG = yc.u_2.f;
        return adDatabase.u(type);
    }
}
