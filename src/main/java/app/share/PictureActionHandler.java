/*
 * Puts many unrelated callbacks behind one class that pairs an int kind with an untyped target
 * object. Each callback method casts target to the one type it needs: a crop view host or
 * UCropActivity, a media picker presenter, a share sheet, a touch owner, an event tracker, a
 * holder of fragment and cache entry, a set, or an int array. A given instance therefore works
 * only for the callbacks whose cast fits the target it was built with. The switch-based crop
 * callbacks use kind 10 to pick UCropActivity and treat every other kind as a CropHost. The
 * int-only constructor builds its own scratch target, and getViewBounds and removeCallback rely on
 * that target.
 */
package app.share;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.b_2;

import app.bounds.BoundsJson;
import app.cache.CacheEntry;
import app.crop.CropHost;
import app.dispatch.TouchDispatcher;
import app.events.EventListener;
import app.events.EventType;
import app.media.MediaLoader;
import app.notifications.queue.NotificationQueue;
import app.pending.PendingCallback;
import app.playback.PlaybackCallback;
import app.result.ResultListener;
import app.scan.MediaScanner;
import app.sheet.ShareSheet;
import app.touch.TouchEventReceiver;
import app.touch.TouchOwner;
import app.tracking.EventTracker;
import app.ui.BubblePositionSwitchMap;
import app.ui2.MediaPickerFragment;
import app.ui2.MediaPickerPresenter;
import app.ui2.MultiPurposeHolder;
import app.ui2.ProgressTracker;
import app.util.Intrinsics;
import app.walker.ViewStateWalker;

import com.onesignal.r3_2;
import com.ixlefen.iwhats.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class PictureActionHandler implements ViewTreeVisitor, ResultListener, b_2, BubblePositionSwitchMap, EventListener, TouchEventReceiver, PlaybackCallback {
    /**
     * Selects the branch in onFinish, onProgress and onPause. For instances made by the int
     * constructor it also decided what target holds.
     */
    public final int kind;
    /**
     * Its runtime type is fixed by the constructor, and any method whose cast does not match it
     * fails with ClassCastException.
     */
    public final Object target;

    /**
     * Requires a Set target, such as the LinkedHashSet that the int constructor makes for kind 14.
     * The method locks this handler, not the set.
     */
    public synchronized void removeCallback(PendingCallback callback) {
        ((Set) this.target).remove(callback);
    }

    @Override
    public void onFinish() {
        // Both branches ask the crop view to refit the image to the crop bounds, passing true;
        // only where the view comes from differs by kind.
        switch(this.kind) {
            default:
                ((CropHost) this.target).cropView.setImageToWrapCropBounds(true);
                break;
            case 10:
                ((UCropActivity) this.target).Y.setImageToWrapCropBounds(true);
                break;
        }
    }

    /**
     * The target must be a MediaPickerPresenter. A null or empty list shows the empty state and
     * stops. Otherwise each Uri string becomes an entry that is appended to the shared static
     * queue, and the presenter refreshes once after all entries are added. For example, three Uris
     * add three entries and trigger one refreshList call.
     */
    @Override
    public void c(Object object) {
        var list = (List<Uri>) object;
        var obj = this.target;
        if (list == null || list.size() == 0) {
            ((MediaPickerPresenter) obj).showEmptyState();
            return;
        }
        int i = 0;
        while (i < list.size()) {
            var presenter = (MediaPickerPresenter) obj;
            var text = list.get(i).toString();
            int requestCode = MediaPickerPresenter.REQUEST_CODE;
            var createEntry = presenter.createEntry(text);
            // When isAndroidQ returns false, the entry's path is replaced with its originalPath;
            // otherwise it keeps the path set by createEntry.
            createEntry.path = Intrinsics.isAndroidQ() ? createEntry.path : createEntry.originalPath;
            ArrayList items = NotificationQueue.items;
            // NotificationQueue.items is static and shared, so appends lock on the
            // NotificationQueue class.
            synchronized (NotificationQueue.class) {
                NotificationQueue.items.add(createEntry);
                i++;
            }
        }
        var presenter2 = (MediaPickerPresenter) obj;
        int requestCode2 = MediaPickerPresenter.REQUEST_CODE;
        presenter2.refreshList();
    }

    @Override
    public void cancelPending() {
        // The target must be a ShareSheet; if it has no tracker yet, nothing is cancelled.
        ProgressTracker progressTracker = ((ShareSheet) this.target).tracker;
        if (progressTracker != null) {
            progressTracker.cancel();
        }
    }

    @Override
    public void traverseChildren(View view, JSONObject json, StateVisitor visitor, boolean sorted) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            StateVisitor stateVisitor = visitor;
            ViewTreeVisitor treeVisitor = this;
            if (sorted) {
                // Group the children by Z and visit them from the lowest Z up.
                HashMap map = new HashMap();
                for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    ArrayList arrayList = (ArrayList) map.get(Float.valueOf(childAt.getZ()));
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        map.put(Float.valueOf(childAt.getZ()), arrayList);
                    }
                    arrayList.add(childAt);
                }
                // Inside one Z bucket, children keep their index order. For example, children with
                // Z 2, 0 and 2 are visited as child 1, then child 0, then child 2.
                ArrayList arrayList2 = new ArrayList(map.keySet());
                Collections.sort(arrayList2);
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((ArrayList) map.get((Float) it.next())).iterator();
                    while (it2.hasNext()) {
                        ((ViewStateWalker) stateVisitor).visit((View) it2.next(), treeVisitor, json);
                    }
                }
                return;
            }
            // In the unsorted path, children are visited in index order, and getChildCount is read
            // again on every pass.
            while (true) {
                StateVisitor stateVisitor2 = stateVisitor;
                int i3 = i;
                if (i3 >= viewGroup.getChildCount()) {
                    return;
                }
                ((ViewStateWalker) stateVisitor2).visit(viewGroup.getChildAt(i3), treeVisitor, json);
                stateVisitor = stateVisitor2;
                treeVisitor = treeVisitor;
                i = i3 + 1;
            }
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        // The target must be a TouchOwner; if it has no dispatcher, the event is dropped.
        // Otherwise the dispatcher is cast to EventTracker.
        TouchDispatcher dispatcher = ((TouchOwner) this.target).dispatcher;
        if (dispatcher != null) {
            ((EventTracker) dispatcher).trackTouch(motionEvent);
        }
    }

    @Override
    public void saveMedia(Object object) {
        String text = (String) object;
        var multiPurposeHolder = (MultiPurposeHolder) this.target;
        ((MediaPickerFragment) multiPurposeHolder.extra).hideLoading();
        if (TextUtils.isEmpty(text)) {
            // The error message is picked by mime type, checking audio first, then video, and
            // using the image message for anything else.
            if (MediaLoader.isAudio(((CacheEntry) multiPurposeHolder.data).mimeType)) {
                text = ((MediaPickerFragment) multiPurposeHolder.extra).getString(R.string.ps_save_audio_error);
            } else if (MediaLoader.isVideo(((CacheEntry) multiPurposeHolder.data).mimeType)) {
                text = ((MediaPickerFragment) multiPurposeHolder.extra).getString(R.string.ps_save_video_error);
            } else {
                text = ((MediaPickerFragment) multiPurposeHolder.extra).getString(R.string.ps_save_image_error);
            }
            Intrinsics.showToast(((MediaPickerFragment) multiPurposeHolder.extra).getContext(), text);
            return;
        }
        // The scanner is created only for what its constructor does with the activity and path;
        // the instance is not kept.
        new MediaScanner(((MediaPickerFragment) multiPurposeHolder.extra).getActivity(), text);
        // The success toast shows the success text, a newline and then the saved path.
        Intrinsics.showToast(((MediaPickerFragment) multiPurposeHolder.extra).getContext(), ((MediaPickerFragment) multiPurposeHolder.extra).getString(R.string.ps_save_success) + "\n" + text);
    }

    @Override
    public JSONObject getViewBounds(View view) {
        // A null view yields zero position and zero size instead of failing.
        if (view == null) {
            return BoundsJson.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // The target must be an int array of at least two elements, such as the one the int
        // constructor makes by default. It is reused on every call and overwritten by
        // getLocationOnScreen with the x and y values.
        int[] iArr = (int[]) this.target;
        view.getLocationOnScreen(iArr);
        return BoundsJson.createBounds(iArr[0], iArr[1], width, height);
    }

    @Override
    public void onProgress(float f) {
        switch(this.kind) {
            default:
                ((CropHost) this.target).cropView.n(f / 42.0f);
                break;
            case 10:
                UCropActivity uCropActivity = (UCropActivity) this.target;
                if (f > 0.0f) {
                    // The step per unit is the scale range divided by 15000. For example, with max
                    // 10 and min 1, f = 1500 raises the scale by 0.9. The new absolute scale is
                    // applied about the centre of C.
                    float currentScale = uCropActivity.Y.getCurrentScale() + ((uCropActivity.Y.getMaxScale() - uCropActivity.Y.getMinScale()) / 15000.0f) * f;
                    GestureCropImageView gestureCropImageView = uCropActivity.Y;
                    float centerX = gestureCropImageView.C.centerX();
                    float centerY = uCropActivity.Y.C.centerY();
                    gestureCropImageView.o(currentScale, centerX, centerY);
                } else {
                    // A negative f, or zero, lowers the scale by the same step, but only if the
                    // result stays at or above the minimum scale. The value passed is a ratio, not
                    // an absolute scale; for example, going from 2.0 to 1.5 passes 0.75.
                    float currentScale2 = uCropActivity.Y.getCurrentScale() + ((uCropActivity.Y.getMaxScale() - uCropActivity.Y.getMinScale()) / 15000.0f) * f;
                    GestureCropImageView gestureCropImageView2 = uCropActivity.Y;
                    float centerX2 = gestureCropImageView2.C.centerX();
                    float centerY2 = uCropActivity.Y.C.centerY();
                    if (currentScale2 >= gestureCropImageView2.getMinScale()) {
                        gestureCropImageView2.e(currentScale2 / gestureCropImageView2.getCurrentScale(), centerX2, centerY2);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDeepLink(EventType eventType) {
        if (eventType == EventType.DEEP_LINK) {
            ((EventTracker) this.target).logEvent("deeplinkSuccess", null);
        }
    }

    @Override
    public void onPause() {
        // Calls k() on the same crop view that onFinish and onProgress pick for this kind.
        switch(this.kind) {
            default:
                ((CropHost) this.target).cropView.k();
                break;
            case 10:
                ((UCropActivity) this.target).Y.k();
                break;
        }
    }

    /**
     * Instances built from r3_2 always get kind 4.
     */
    public PictureActionHandler(r3_2 r32) {
        kind = 4;
        this.target = r32;
    }

    /**
     * The caller must pass a target whose type matches the callbacks this instance will serve.
     */
    public PictureActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public PictureActionHandler(int i) {
        this.kind = i;
        // The kind decides which scratch object serves as the target.
        switch (i) {
            // Kind 9 gets an empty Bundle, kind 14 gets the set that removeCallback needs, and
            // every other kind gets the two-element array that getViewBounds needs.
            case 9:
                this.target = new Bundle();
                return;
            case 14:
                this.target = new LinkedHashSet<>();
                return;
            default:
                this.target = new int[2];
                return;
        }
    }
}
