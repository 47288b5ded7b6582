/*
 * Holds one target object and one int, and implements many callback interfaces at once. Each
 * method casts the target to the type it needs, and where one method serves several cases it
 * switches on the int to pick one. The constructor fixes both values, so a caller may only invoke
 * the methods that match the target it stored: for example, the FAB transformation callbacks need
 * a BottomAppBar, and the image decode path needs an animated factory or a decoder. Both fields
 * are final, and any changing state lives in the target, such as a set, a queue or a pool. Some
 * constructors use the int as a size instead of a selector: 20 for the bounded set and 16384 bytes
 * for the copy buffer.
 */
package com.google.android.material.bottomappbar;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.q0_2;
import com.onesignal.r0_2;
import com.yalantis.ucrop.UCropActivity;

import e3.e0_2;

import h7.m_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import l0.w_2;

import l3.a0_2;

import org.json.JSONObject;

import app.coroutine.y_2;
import app.coroutine.z_2;

import app.ui2.o_2;

import y5.n_2;
import y5.q_2;
import y5.s_2;

import y8.t_2;

public final class a_2 implements TransformationCallback, s7.c_2, Continuation, ObjectConstructor, p8.b_2, n9.i_2, vc.b_2, dd.d_2, hd.e_2, dd.a_2, rd.a_2, ld.c_2, OnSuccessListener, q0_2, o3.a_2, w_2, i9.i_2, u5.c_2, d4.g_2, OnFailureListener, h4.e_2 {
    /**
     * Target object; every method casts it to the type it expects, so a mismatched constructor
     * call shows up as a ClassCastException at call time.
     */
    public final Object b;
    /**
     * Selects the branch inside multi-case methods; depending on the constructor it is instead a
     * capacity, a buffer size, a compression quality or a bottom sheet state.
     */
    public final int a;
    
    // FloatingActionButton transformation callbacks
    @Override
    public void onScaleChanged(View child) {
        FloatingActionButton fab = (FloatingActionButton) child;
        BottomAppBar bar = (BottomAppBar) b;
        // In cradle mode a visible FAB drives the cutout by its vertical scale, so scaling it to 0
        // closes the cradle; any other case flattens it with 0.
        bar.materialShapeDrawable.setInterpolation(
                fab.getVisibility() == View.VISIBLE && bar.fabAnchorMode == BottomAppBar.FAB_ANCHOR_MODE_CRADLE
                        ? fab.getScaleY() : 0f);
    }

    @Override
    public void onTranslationChanged(View child) {
        FloatingActionButton fab = (FloatingActionButton) child;
        BottomAppBar bar = (BottomAppBar) b;
        // Only cradle mode follows the FAB's translation; other anchor modes leave the bar shape
        // alone.
        if (bar.fabAnchorMode == BottomAppBar.FAB_ANCHOR_MODE_CRADLE) {
            float translationX = fab.getTranslationX();
            // Compares before setting so the drawable is invalidated only when the offset really
            // changed, rather than on every animation frame.
            if (bar.getTopEdgeTreatment().getHorizontalOffset() != translationX) {
                bar.getTopEdgeTreatment().setHorizontalOffset(translationX);
                bar.materialShapeDrawable.invalidateSelf();
            }

            // Only upward movement deepens the cradle: translationY -8 gives an offset of 8, while
            // +5 is clamped to 0.
            float cradleVerticalOffset = Math.max(0, -fab.getTranslationY());
            if (bar.getTopEdgeTreatment().getCradleVerticalOffset() != cradleVerticalOffset) {
                bar.getTopEdgeTreatment().setCradleVerticalOffset(cradleVerticalOffset);
                bar.materialShapeDrawable.invalidateSelf();
            }

            // Uses the same visibility rule as onScaleChanged, so a hidden FAB leaves no cutout
            // after a translation either.
            float interpolation = 0f;
            if (fab.getVisibility() == View.VISIBLE) {
                interpolation = fab.getScaleY();
            }
            bar.materialShapeDrawable.setInterpolation(interpolation);
        }
    }

    @Override
    public void b() {
        ((UCropActivity) b).Y.setImageToWrapCropBounds(true);
    }

    @Override
    public void p() {
        ((UCropActivity) b).Y.k();
    }

    /**
     * Kind 0 answers an FCM receiver; any other kind does nothing.
     */
    @Override
    public void c(r0_2 result) {
        switch (a) {
            case 0:
                BroadcastReceiver receiver = (FCMBroadcastReceiver) b;
                // A non-null result with either flag set also aborts the broadcast, so
                // lower-priority receivers never see it; otherwise only the result code is set.
                if (result != null && (result.b || result.d)) {
                    // Abort and result codes apply only to ordered broadcasts, so a normal
                    // broadcast is left untouched.
                    if (receiver.isOrderedBroadcast()) {
                        receiver.abortBroadcast();
                        receiver.setResultCode(-1);
                    }
                } else {
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(-1);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void close() {
        ((hd.n_2) b).j(false);
    }

    /**
     * Builds an empty EnumMap for Gson from the stored type, whose first type argument must be a
     * concrete Class. For example, EnumMap<Color, String> yields new EnumMap(Color.class).
     */
    @Override
    public Object construct() {
        Type t = (Type) b;
        // A raw EnumMap carries no key class to build from, so it is rejected here.
        if (!(t instanceof ParameterizedType))
            throw new JsonIOException("Invalid EnumMap type: " + t.toString());

        Type elementType = ((ParameterizedType) t).getActualTypeArguments()[0];
        // A wildcard or type-variable key cannot be turned into a Class, so it is rejected as
        // well.
        if (!(elementType instanceof Class<?>))
            throw new JsonIOException("Invalid EnumMap type: " + t.toString());

        return new EnumMap((Class<?>) elementType);
    }

    @Override
    public void d() {
        o_2 unsubscribeFromCallback = ((t_2) b).g;
        // When the target's field holds nothing, the call is a no-op.
        if (unsubscribeFromCallback != null) {
            unsubscribeFromCallback.a();
        }
    }

    /**
     * Gathers the window roots of every registered session whose view is visible, dedupes them,
     * sorts them by Z, and passes each one to the callback with this object's target. A null
     * registry leaves the list empty, so the callback is never called.
     */
    @Override
    public void e(View rootView, JSONObject json, p8.a_2 callback, boolean isReverse) {
        ArrayList<View> roots = new ArrayList<>();
        o8.a_2 registry = o8.a_2.c;
        if (registry != null) {
            Collection sessions = Collections.unmodifiableCollection(registry.b);
            // The size is only a capacity hint: 4 sessions give 11.
            IdentityHashMap<View, View> visitedRoots = new IdentityHashMap<>(sessions.size() * 2 + 3);
            for (n8.e_2 session : (Collection<n8.e_2>) sessions) {
                View attachedView = (View) session.x.get();
                // Sessions whose view reference yields null are skipped.
                if (attachedView != null) {
                    // Visible means attached, shown and no view up the parent chain is fully transparent
                    boolean visible = false;
                    if (attachedView.isAttachedToWindow() && attachedView.isShown()) {
                        visible = true;
                        View current = attachedView;
                        // Walks up through View parents; the loop stops at the first parent that
                        // is not a View, which is the top of the hierarchy.
                        while (current != null) {
                            if (current.getAlpha() == 0.0F) {
                                visible = false;
                                break;
                            }
                            ViewParent parent = current.getParent();
                            current = parent instanceof View ? (View) parent : null;
                        }
                    }
                    if (visible) {
                        View rootView2 = attachedView.getRootView();
                        // The map is keyed by identity, so several sessions sharing one window
                        // root produce a single entry.
                        if (rootView2 != null && !visitedRoots.containsKey(rootView2)) {
                            visitedRoots.put(rootView2, rootView2);

                            // Keep the list of roots sorted by Z index (ascending) using an insertion sort.
                            final float z = rootView2.getZ();
                            // Starts at the end and moves left while the previous root has a
                            // larger Z, so equal Z values keep arrival order. Existing Z values
                            // [0, 4] and a new root at 2 give position 1, which produces [0, 2,
                            // 4].
                            int insertPosition = roots.size();
                            do {
                                if (0 >= insertPosition || !(roots.get(insertPosition-1).getZ() > z)) {
                                    break;
                                }
                                insertPosition--;
                            } while (true);
                            roots.add(insertPosition, rootView2);
                        }
                    }
                }
            }
        }
        int i = 0;
        int N = roots.size();
        // Roots are handed over from the lowest Z to the highest.
        while (i < N) {
            View root = roots.get(i);
            ((t8.a_2) callback).b(root, (p8.b_2) b, json);
            i++;
        }
    }

    /**
     * The int field carries the state to set on the bottom sheet; returning true reports the event
     * as handled.
     */
    @Override
    public boolean f(View view) {
        ((BottomSheetBehavior<?>) b).setState(a);
        return true;
    }

    @Override
    public void g(com.google.android.play.core.splitcompat.j_2 splitFile, File file, boolean succeeded) {
        // Each reported file is recorded in the set. The flag is only ever cleared here and never
        // set back, so a single failure keeps it false.
        e2.h_2 state = (e2.h_2) b;
        ((Set) state.c).add(file);
        if (!succeeded) {
            ((AtomicBoolean) state.d).set(false);
        }
    }

    @Override
    public Object get() {
        // Kind 0 returns 2 and kind 1 returns 3, because the inner switch falls to its default;
        // any other kind returns the target itself.
        switch (a) {
            case 0:
                switch (a) {
                    case 0:
                        int i = 2;
                        return Integer.valueOf(i);
                    default:
                        i = 3;
                        return Integer.valueOf(i);
                }
            case 1:
                switch (a) {
                    case 0: return Integer.valueOf(2);
                    default: return Integer.valueOf(3);
                }
            default:
                return b;
        }
    }

    @Override
    public JSONObject h(View view) {
        // Ignores the view and builds its JSON from four zeros.
        return q8.a_2.a(0, 0, 0, 0);
    }

    @Override
    public void i(z7.a_2 response) {
        int i = ad.j_2.c;
        // Only logs the outcome; the response itself is not inspected.
        Log.d("j", "send RI success");
    }

    @Override
    public void j(float f) {
        UCropActivity uCropActivity = (UCropActivity) b;
        // Scales the incoming value by 1/42 before passing it on; for example, 84 becomes 2.
        uCropActivity.Y.n(f / 42.0F);
    }

    @Override
    public void k(Throwable error) {
        int i = ad.j_2.c;
        Log.d("j", "send RI Failure");
    }

    /**
     * Kinds 0 and 1 decode through the target factory, creating its image factory on first use,
     * with the static decoder m5.b_2.a or m5.b_2.b respectively. The default kind dispatches on
     * the encoded image's format using a u5.b_2 target.
     */
    @Override
    public w5.b_2 l(w5.d_2 encodedImage, int length, w5.g_2 qualityInfo, r5.b_2 options) {
        switch (this.a) {
            case 0: {
                AnimatedFactoryV2Impl animatedFactory = (AnimatedFactoryV2Impl) this.b;
                if (animatedFactory.e == null) {
                    animatedFactory.e = new m5.b_2(new u2.c_2(animatedFactory, 27), animatedFactory.a);
                }
                m5.b_2 imageFactory = animatedFactory.e;
                Bitmap.Config config = options.b;
                imageFactory.getClass();
                m5.a_2 gifDecoder = m5.b_2.a;
                // A missing decoder is reported as unsupported rather than falling back to another
                // path.
                if (gifDecoder == null) {
                    throw new UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module");
                }
                h4.b_2 bytesRef = encodedImage.t();
                bytesRef.getClass();
                try {
                    s_2 buffer = (s_2) (g4.e_2) bytesRef.E();
                    l5.b_2 image;
                    // Decodes from buffer.b() when it is non-null; otherwise it reads the long
                    // from inside a block synchronized on the buffer, so that a() and the read
                    // happen under one lock, and decodes from that with buffer.B().
                    if (buffer.b() != null) {
                        image = gifDecoder.i(buffer.b(), options);
                    } else {
                        long pointer;
                        synchronized (buffer) {
                            buffer.a();
                            pointer = ((q_2) buffer.b.E()).N();
                        }
                        image = gifDecoder.j(pointer, buffer.B(), options);
                    }
                    return m5.b_2.a(options, image);
                } finally {
                    // The bytes reference is released in finally, so it is freed even when
                    // decoding throws.
                    h4.b_2.t(bytesRef);
                }
            }
            case 1: {
                AnimatedFactoryV2Impl animatedFactory2 = (AnimatedFactoryV2Impl) this.b;
                if (animatedFactory2.e == null) {
                    animatedFactory2.e = new m5.b_2(new u2.c_2(animatedFactory2, 27), animatedFactory2.a);
                }
                m5.b_2 imageFactory2 = animatedFactory2.e;
                Bitmap.Config config2 = options.b;
                imageFactory2.getClass();
                m5.a_2 webpDecoder = m5.b_2.b;
                if (webpDecoder == null) {
                    throw new UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module");
                }
                h4.b_2 bytesRef2 = encodedImage.t();
                bytesRef2.getClass();
                try {
                    s_2 buffer2 = (s_2) (g4.e_2) bytesRef2.E();
                    l5.b_2 image2;
                    if (buffer2.b() != null) {
                        image2 = webpDecoder.i(buffer2.b(), options);
                    } else {
                        long pointer2;
                        synchronized (buffer2) {
                            buffer2.a();
                            pointer2 = ((q_2) buffer2.b.E()).N();
                        }
                        image2 = webpDecoder.j(pointer2, buffer2.B(), options);
                    }
                    return m5.b_2.a(options, image2);
                } finally {
                    h4.b_2.t(bytesRef2);
                }
            }
            default:
                encodedImage.Z();
                k5.c_2 format = encodedImage.c;
                if (format == com.bumptech.glide.d_2.c) {
                    // The local bitmap reference is closed in finally whether or not building the
                    // result succeeds.
                    h4.b_2 bitmapRef = ((u5.b_2) this.b).c.a(encodedImage, options.a, length);
                    w5.b_2 staticBitmap;
                    try {
                        encodedImage.Z();
                        int rotation = encodedImage.d;
                        encodedImage.Z();
                        staticBitmap = new w5.c_2(bitmapRef, qualityInfo, rotation, encodedImage.e);
                        Boolean isRounded = Boolean.FALSE;
                        // The false flag is written only when "is_rounded" is among the keys
                        // allowed by w5.b_2.b.
                        if (w5.b_2.b.contains("is_rounded")) {
                            staticBitmap.a.put("is_rounded", isRounded);
                        }
                    } finally {
                        bitmapRef.close();
                    }
                    return staticBitmap;
                } else if (format == com.bumptech.glide.d_2.e) {
                    u5.b_2 defaultDecoder = (u5.b_2) this.b;
                    defaultDecoder.getClass();
                    encodedImage.Z();
                    // An encoded image whose f or g is -1 is rejected with u5.a_2 instead of being
                    // decoded.
                    if (encodedImage.f != -1) {
                        encodedImage.Z();
                        if (encodedImage.g != -1) {
                            options.getClass();
                            u5.c_2 gifDecoder3 = defaultDecoder.a;
                            // Delegates to the configured decoder when one exists; otherwise it
                            // falls back to the target's own a().
                            if (gifDecoder3 != null) {
                                return gifDecoder3.l(encodedImage, length, qualityInfo, options);
                            }
                            return defaultDecoder.a(encodedImage, options);
                        }
                    }
                    throw new u5.a_2("image width or height is incorrect", encodedImage);
                } else if (format == com.bumptech.glide.d_2.l) {
                    u5.c_2 webpAnimatedDecoder = ((u5.b_2) this.b).b;
                    if (webpAnimatedDecoder != null) {
                        return webpAnimatedDecoder.l(encodedImage, length, qualityInfo, options);
                    }
                    throw new u5.a_2("Animated WebP support not set up!", encodedImage);
                } else if (format == k5.c_2.b) {
                    // The unknown format fails fast; every other format not matched above goes to
                    // the default decode.
                    throw new u5.a_2("unknown image format", encodedImage);
                } else {
                    return ((u5.b_2) this.b).a(encodedImage, options);
                }
        }
    }

    @Override
    public void m(dd.c_2 linkType) {
        // Only deep links raise "deeplinkSuccess"; other link types are ignored.
        if (linkType == dd.c_2.DEEP_LINK) {
            ((fd.d_2) b).q("deeplinkSuccess", null);
        }
    }

    @Override
    public e0_2 n(e0_2 resource, c3.o_2 transcodeOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) b;
        // The int field is the compression quality, which Bitmap.compress expects in 0–100 and
        // ignores for lossless PNG.
        bitmap.compress(compressFormat, a, byteArrayOutputStream);
        // resource.c() runs only after the bytes are written, so the bitmap is not read after that
        // call.
        resource.c();
        return new a0_2(byteArrayOutputStream.toByteArray());
    }

    @Override
    public void o(boolean areAllGranted, String[] permissions) {
        // When every permission is granted, kind 2 calls S() and any other kind calls R(); on a
        // denial the requested permission array goes to u().
        if (areAllGranted) {
            b9.f_2 controller = ((b9.f_2) b);
            if (a == 2) {
                controller.S();
            } else {
                controller.R();
            }
        } else {
            ((b9.f_2) b).u(permissions);
        }
    }

    @Override
    public void a(Object o) {
        switch (a) {
            case 0:
                Bitmap bitmap = (Bitmap) o;
                // The bitmap is recycled in finally, so the target must not keep it after its call
                // returns.
                try {
                    ((y5.c_2) b).a(bitmap);
                } finally {
                    bitmap.recycle();
                }
                break;
            default:
                byte[] bytes = (byte[]) o;
                ((n_2) b).getClass();
                throw null;
        }
    }

    /**
     * Keeps an insertion-ordered set bounded to a items. At capacity the oldest entry, the first
     * one the iterator returns, is evicted. Removing and then re-adding moves an existing item to
     * the newest end. With capacity 20, adding a 21st new item drops the first one. It is
     * synchronized so that eviction and insertion act as a single step.
     */
    public synchronized boolean q(Object item) {
        if (((LinkedHashSet<Object>) b).size() == a) {
            ((LinkedHashSet<Object>) b).remove(((LinkedHashSet<Object>) b).iterator().next());
        }
        ((LinkedHashSet<Object>) b).remove(item);
        return ((LinkedHashSet<Object>) b).add(item);
    }

    @Override
    public void onFailure(Exception exc) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            // Kinds 0 to 2 forward the exception to the same handler; any other kind resumes the
            // continuation with the wrapped exception.
            case 0:
                ((y_2) ((z_2) target)).h(exc);
                break;
            case 1:
                ((y_2) ((z_2) target)).h(exc);
                break;
            case 2:
                ((y_2) ((z_2) target)).h(exc);
                break;
            default:
                ne.h_2 continuation = (ne.h_2) target;
                m_2.o(exc, "exception");
                ((ne.i_2) continuation).g(h7.n_2.q(exc));
                break;
        }
    }

    /**
     * Copies the input to the output through a pooled buffer of a bytes (16384 via the pool
     * constructor), and returns when read gives -1. The buffer goes back to the pool in finally,
     * even on an IOException. Neither stream is closed here.
     */
    public void r(InputStream inputStream, OutputStream outputStream) throws IOException {
        y5.b_2 pool = (y5.o_2) b;
        byte[] buffer = (byte[]) pool.get(this.a);
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, this.a);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            pool.a(buffer);
        }
    }

    public yf.f_2 s(int size, Class arrayClass) {
        // Reuses a queued entry when one is available; poll returns null on an empty queue, and
        // then a fresh entry is made.
        yf.g_2 pooled = (yf.g_2) ((Queue) b).poll();
        if (pooled == null) {
            pooled = new yf.f_2(this);
        }
        yf.f_2 entry = (yf.f_2) pooled;
        // Both fields are overwritten, so values from an entry's previous use never carry over.
        entry.b = size;
        entry.c = arrayClass;
        return entry;
    }

    public void t(float scale, float x, float y, float dx, float dy) {
        n9.n_2 attacher = (n9.n_2) b;
        // The matrix changes only while attacher.f() is below attacher.e or the scale factor is
        // under 1. For example, 1.2 is dropped once f() reaches e, but 0.8 still applies. The
        // translation is skipped along with the scale.
        if (attacher.f() < attacher.e || scale < 1.0f) {
            attacher.getClass();
            attacher.w.postScale(scale, scale, x, y);
            attacher.w.postTranslate(dx, dy);
            // a() runs after both matrix changes, so it sees the combined update.
            attacher.a();
        }
    }

    @Override
    public Object then(Task task) {
        // Both branches route to u(), and the continuation always yields null.
        switch (this.a) {
            case 2:
                u(task);
                break;
            default:
                u(task);
                break;
        }
        return null;
    }

    public void u(Task task) {
        switch (this.a) {
            // Kind 2 ignores the task; other kinds copy its outcome into the TaskCompletionSource,
            // setting the result on success and the exception otherwise.
            case 2:
                break;
            default:
                u7.c_2 source = (u7.c_2) b;
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) source.c).setResult(task.getResult());
                } else {
                    ((TaskCompletionSource) source.c).setException(task.getException());
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                com.google.android.play.core.assetpacks.w_2 storage = (com.google.android.play.core.assetpacks.w_2) target;
                List list = (List) obj;
                int currentVersion = storage.b.a();
                ArrayList packDirs = storage.n();
                int size = packDirs.size();
                for (int i = 0; i < size; i++) {
                    File file = (File) packDirs.get(i);
                    // Deletes a pack directory only if its name is absent from the returned list
                    // and its stored version differs from the current one; a listed directory is
                    // always kept.
                    if (!list.contains(file.getName())
                            && com.google.android.play.core.assetpacks.w_2.e(file) != currentVersion) {
                        com.google.android.play.core.assetpacks.w_2.k(file);
                    }
                }
                break;
            case 1:
                com.google.android.play.core.assetpacks.m_2 packManager = (com.google.android.play.core.assetpacks.m_2) target;
                AssetPackStates assetPackStates = (AssetPackStates) obj;
                // The delivered states are not read; the success only triggers a().
                packManager.a();
                break;
            default:
                ((ne.i_2) ((ne.h_2) target)).g(obj);
                break;
        }
    }

    /**
     * Capacity 20 for the bounded set used by q().
     */
    public a_2() {
        b = new LinkedHashSet<>(20);
        a = 20;
    }

    public a_2(int kind) {
        this.a = kind;
        // Kind 19 gets a queue used as the entry pool for s(); every other kind gets a Handler on
        // the main looper.
        if (kind != 19) {
            b = new Handler(Looper.getMainLooper());
            return;
        }
        b = new ArrayDeque<>(20);
    }

    public a_2(int kind, h0.i_2[] array) {
        this.a = kind;
        b = array;
    }

    public a_2(Object target, int kind) {
        this.a = kind;
        b = target;
    }

    /**
     * Fixes the copy buffer size at 16384 bytes for r().
     */
    public a_2(y5.o_2 pool) {
        c6.a_2.h(true);
        this.a = 16384;
        b = pool;
    }
}
