/*
 * Abstract Renderable base whose static helpers serve focus search, key dispatch on older Android
 * versions, color math and emoji spans. The directional helpers take the platform focus codes 17,
 * 33, 66 and 130 (FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT, FOCUS_DOWN) and throw
 * IllegalArgumentException for any other value. isBetterCandidate compares two candidate rects
 * using overlapsInDirection and distanceInDirection. The key dispatch code caches reflection
 * lookups in static fields, and a flag marks each lookup as done even when it failed. The pool is
 * created lazily and shared across threads.
 */
package ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.t3_2;
import androidx.work.q_2;

import chat.ChatViewModel;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.ixlefen.iwhats.R;

import compat.AttachCompat;
import compat.KeyDispatchCompat;
import compat.KeyEventComponent;
import compat.UnhandledKeyEventManager;

import emoji.DefaultEmojiProvider;
import emoji.EmojiMatch;
import emoji.EmojiProvider;
import app.emoji.EmojiSplitter;
import app.emoji.MessageAction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import owner.Owner;

import pools.ObjectPool;

import ranges.TextRange;

import render.Renderable;

import runtime.Intrinsics;

import settings.Settings;

public abstract class ViewHelper implements Renderable {
    public static t3_2 cachedTag;
    /**
     * The flag records that the lookup ran, so a missing method is not searched again on every
     * menu key. The same pattern is used for the Dialog listener field below.
     */
    public static boolean menuKeyMethodLooked;
    public static Method onMenuKeyEventMethod;
    public static boolean onKeyListenerFieldLooked;
    public static Field onKeyListenerField;
    public static boolean enabled;
    public static AnimatedFactoryV2Impl animatedFactory;
    /**
     * Volatile is required by the double-checked locking in getPool. Without it, another thread
     * could see a pool that is not fully constructed.
     */
    public static volatile ObjectPool pool = null;
    public static final t3_2 emptyTag = new t3_2(null, null, null);
    public static final float[][] rgbToLms = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] lmsToRgb = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * The middle value is 100, which matches the 0 to 100 range that gammaExpand returns.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /**
     * The second row holds the luminance weights 0.2126, 0.7152 and 0.0722, which sum to 1.0, so
     * full white gives Y equal to the scale used by gammaExpand.
     */
    public static final float[][] rgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
    public static final q_2 taskQueueA = new q_2(28);
    public static final q_2 taskQueueB = new q_2(29);

    // Whether rect2 is a better focus target from rect than rect3 in the given direction.
    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        // Both candidates are tested against the same beam, the band of rect extended in the
        // direction. A candidate that is inside the beam wins over one that is outside it.
        boolean zOverlapsInDirection = overlapsInDirection(direction, rect, rect2);
        if (overlapsInDirection(direction, rect, rect3) || !zOverlapsInDirection) {
            return false;
        }
        boolean fullyBeyond;
        // fullyBeyond asks whether rect3 lies wholly past rect's leading edge. If it does not,
        // rect2 in the beam is preferred outright.
        if (direction == 17) {
            fullyBeyond = rect.left >= rect3.right;
        } else if (direction == 33) {
            fullyBeyond = rect.top >= rect3.bottom;
        } else if (direction == 66) {
            fullyBeyond = rect.right <= rect3.left;
        } else if (direction == 130) {
            fullyBeyond = rect.bottom <= rect3.top;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (!fullyBeyond) {
            return true;
        }
        // For FOCUS_UP and FOCUS_DOWN, rect2 wins only if its major-axis gap is smaller than
        // rect3's far-edge distance, with a minimum of 1. For FOCUS_LEFT and FOCUS_RIGHT it wins
        // whenever rect3 is fully beyond.
        if (direction != 17 && direction != 66) {
            int distance = distanceInDirection(direction, rect, rect2);
            return distance < Math.max(1, direction != 17 ? direction != 33 ? direction != 66 ? direction != 130 ? 0 : rect3.bottom - rect.bottom : rect3.right - rect.right : rect.top - rect3.top : rect.left - rect3.left);
        }
        return true;
    }

    /**
     * Left and right check for vertical overlap, and up and down check for horizontal overlap.
     * Touching edges count as overlap: rect2.bottom equal to rect.top still returns true for
     * FOCUS_LEFT.
     */
    public static boolean overlapsInDirection(int direction, Rect rect, Rect rect2) {
        boolean z = true;
        if (direction == 17) {
            if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
                z = false;
            }
            return z;
        }
        if (direction == 33) {
            if (rect2.right >= rect.left && rect2.left <= rect.right) {
                return true;
            }
        } else {
            if (direction == 66) {
                if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
                    z = false;
                }
                return z;
            }
            if (direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            if (rect2.right >= rect.left && rect2.left <= rect.right) {
                return true;
            }
        }
        return false;
    }

    /**
     * API 28 and later handle unhandled key events in the platform, so this returns false there.
     * Each view keeps its own manager in a view tag, created on first use.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap weakHashMap = KeyDispatchCompat.viewMap;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList trackedViews = UnhandledKeyEventManager.trackedViews;
        UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.ViewIds.tag_unhandled_key_event_manager);
        if (manager == null) {
            manager = new UnhandledKeyEventManager();
            view.setTag(R.ViewIds.tag_unhandled_key_event_manager, manager);
        }
        Reference reference = manager.lastEvent;
        // The same KeyEvent object can reach this method more than once while being dispatched.
        // The weak reference to the last event stops it from being processed twice, without
        // keeping the event alive.
        if (reference != null && reference.get() == keyEvent) {
            return false;
        }
        manager.lastEvent = new WeakReference(keyEvent);
        if (manager.capturedKeys == null) {
            manager.capturedKeys = new SparseArray();
        }
        SparseArray sparseArray = manager.capturedKeys;
        WeakReference weakReference = null;
        // Action 1 is ACTION_UP. On release the captured entry for that key code is removed, so
        // the capture ends with the key press. Other actions only look the entry up.
        if (keyEvent.getAction() == 1) {
            int index = sparseArray.indexOfKey(keyEvent.getKeyCode());
            if (index >= 0) {
                weakReference = (WeakReference) sparseArray.valueAt(index);
                sparseArray.removeAt(index);
            }
        }
        if (weakReference == null) {
            weakReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
        }
        if (weakReference == null) {
            return false;
        }
        View view2 = (View) weakReference.get();
        if (view2 != null && AttachCompat.isAttachedToWindow(view2)) {
            UnhandledKeyEventManager.notifyListeners(view2);
        }
        // This returns true whenever an entry existed, even if its view has been collected or
        // detached and no listener was notified.
        return true;
    }

    /**
     * Before API 28 this repeats by hand the order in which an Activity or Dialog handles a key.
     * Each stage that returns true stops the chain. Anything else goes to the given view and then
     * to component.superDispatchKeyEvent.
     */
    public static boolean dispatchKeyEventCompat(KeyEventComponent component, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. The action bar gets
            // the menu key first, through a reflected onMenuKeyEvent call.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyMethodLooked) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        menuKeyMethodLooked = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    boolean handled = false;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, keyEvent);
                            if (result != null) {
                                handled = ((Boolean) result).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            // The decor view gets a chance before the Activity's own key callbacks.
            // KeyEvent.dispatch then calls the matching onKeyDown or onKeyUp method on the
            // activity, using the decor view's dispatcher state to track long presses.
            return KeyDispatchCompat.dispatchBeforeCallback(decorView, keyEvent) ? true : keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!onKeyListenerFieldLooked) {
                try {
                    // Dialog keeps its OnKeyListener in a private field, so it is read through
                    // reflection. If the field is missing, the lookup leaves the cached field null
                    // and the listener step is skipped.
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                onKeyListenerFieldLooked = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }
            // As in Dialog's own dispatch, the listener runs before the window and may consume the
            // key.
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView2 = window2.getDecorView();
            return KeyDispatchCompat.dispatchBeforeCallback(decorView2, keyEvent) ? true : keyEvent.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
        }
        return view != null && KeyDispatchCompat.dispatchBeforeCallback(view, keyEvent) ? true : component.superDispatchKeyEvent(keyEvent);
    }

    /**
     * The first null check skips locking once the pool exists. The second check, inside the lock,
     * stops two threads from each creating a pool.
     */
    public static ObjectPool getPool() {
        if (pool == null) {
            synchronized (ViewHelper.class) {
                if (pool == null) {
                    pool = new ObjectPool(24);
                }
            }
        }
        return pool;
    }

    // Whether rect2 lies in the given direction from rect.
    public static boolean isCandidateOutside(int direction, Rect rect, Rect rect2) {
        // rect2 counts as lying to the left only if its left edge is further left and it does not
        // reach past rect's right edge. For example, rect from x 100 to 200 with rect2 from 0 to
        // 50 gives true, while rect2 from 0 to 300 gives false.
        if (direction == 17) {
            return (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left;
        } else if (direction == 33) {
            return (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top;
        } else if (direction == 66) {
            return (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right;
        } else if (direction == 130) {
            return (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    public static void ensureInitialized() {
        // Calling getClass on the result only forces getPool to run, so the effect is creating the
        // shared pool.
        getPool().getClass();
    }

    /**
     * Converts an 8-bit sRGB channel to linear light on a 0 to 100 scale. 255 gives 100. 10 gives
     * 10/255 ≈ 0.0392, which is under 0.04045, so it takes the linear part: 0.0392 / 12.92 × 100 ≈
     * 0.30.
     */
    public static float gammaExpand(int component) {
        float f = component / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Gap along the major axis from rect's leading edge to rect2's near edge, clamped to 0 on
     * overlap. For FOCUS_LEFT with rect.left 100, rect2.right 60 gives 40, and rect2.right 120
     * gives 0.
     */
    public static int distanceInDirection(int direction, Rect rect, Rect rect2) {
        int from;
        int to;
        if (direction == 17) {
            from = rect.left;
            to = rect2.right;
        } else if (direction == 33) {
            from = rect.top;
            to = rect2.bottom;
        } else if (direction == 66) {
            from = rect2.left;
            to = rect.right;
        } else if (direction == 130) {
            from = rect2.top;
            to = rect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, from - to);
    }

    public static int minorAxisDistance(int direction, Rect rect, Rect rect2) {
        if (direction != 17 && direction != 33 && direction != 66 && direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Distance between the centers on the axis across the direction. Left and right use
        // vertical centers, and up and down use horizontal ones, computed with integer halves. For
        // example, top 0 and height 100 against top 80 and height 40 gives |50 − 100| = 50.
        return direction != 17 ? direction != 33 ? direction != 66 ? direction != 130 ? 0 : Math.abs((rect.width() / 2) + rect.left - ((rect2.width() / 2) + rect2.left)) : Math.abs((rect.height() / 2) + rect.top - ((rect2.height() / 2) + rect2.top)) : Math.abs((rect.width() / 2) + rect.left - ((rect2.width() / 2) + rect2.left)) : Math.abs((rect.height() / 2) + rect.top - ((rect2.height() / 2) + rect2.top));
    }

    public static final void applyTextSpans(Context context, Editable editable, float f) {
        LinkedHashMap emojiMap = EmojiSplitter.emojiMap;
        EmojiSplitter.ensureLoaded();
        EmojiProvider provider = EmojiSplitter.provider;
        // checkNotNull throws if the emoji splitter still has no provider after ensureLoaded.
        Intrinsics.checkNotNull(provider);
        DefaultEmojiProvider defaultProvider = provider instanceof DefaultEmojiProvider ? (DefaultEmojiProvider) provider : null;
        if (editable == null) {
            editable = new SpannableStringBuilder("");
        }
        // Only the start offsets of existing ChatViewModel spans are collected. A match that
        // starts where an existing span starts is skipped even if its end differs.
        ChatViewModel[] chatViewModelArr = (ChatViewModel[]) editable.getSpans(0, editable.length(), ChatViewModel.class);
        ArrayList arrayList = new ArrayList(chatViewModelArr.length);
        for (ChatViewModel chatViewModel : chatViewModelArr) {
            arrayList.add(Integer.valueOf(editable.getSpanStart(chatViewModel)));
        }
        LinkedHashMap emojiMap2 = EmojiSplitter.emojiMap;
        List<EmojiMatch> matches = EmojiSplitter.split(editable);
        if (matches.isEmpty()) {
            return;
        }
        for (EmojiMatch match : matches) {
            MessageAction messageAction = match.action;
            TextRange range = match.range;
            // skip ranges that already carry a span
            if (!arrayList.contains(Integer.valueOf(range.start))) {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the emoji
                // range does not join the span. The float f is passed unchanged to each new span.
                editable.setSpan(new ChatViewModel(context, messageAction, f), range.start, range.end, 33);
            }
        }
    }

    public static float getLightnessLimit() {
        // The CIE lightness formula turned back into relative luminance for L* = 50: (66/116)³ ×
        // 100 ≈ 18.42, on the same 0 to 100 scale as gammaExpand.
        return (float) Math.pow((50.0f + 16.0d) / 116.0d, 3.0d) * 100.0f;
    }

    public abstract void applyMatrixTransform(Matrix matrix, Rect rect, int i, int j, float f1, float f2, float f3, float f4);

    public abstract void attachOwner(Owner owner);

    public abstract long getFrameTime();

    public abstract Settings getSettings();
}
