/*
 * Adapts one delegate object to many unrelated callback interfaces, including Gson's
 * ObjectConstructor, a Firebase DataEncoder and a Tasks SuccessContinuation. Each method casts
 * delegate to the single type it needs, so an instance serves only the methods that match what it
 * was built with; the others throw ClassCastException. The type field changes behaviour only in
 * m() and in the int constructor.
 */
package com.google.firebase.crashlytics.internal.common;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.internal.ObjectConstructor;
import com.onesignal.c4_2;
import com.vungle.warren.c2_2;
import com.yalantis.ucrop.view.GestureCropImageView;

import hd.m_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class h_2 implements SuccessContinuation, DataEncoder, ObjectConstructor, k8.d_2,
        n9.i_2, i9.b_2, y9.b_2, qc.a_2, dd.d_2,
        m_2, rd.a_2, ld.b_2 {

    public final Object delegate;
    public int type;

    public h_2(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Only 16 keeps the given type and uses a ThreadLocal; any other value is replaced by 15 with
     * a ve.f_2 on minutes, the same as h_2(TimeUnit.MINUTES).
     */
    public h_2(int type) {
        if(type != 16) {
            this.type = 15;
            this.delegate = new ve.f_2(TimeUnit.MINUTES);
        }else {
            this.type = type;
            this.delegate = new ThreadLocal<>();
        }
    }

    public h_2(TimeUnit unit){
        this.type = 15;
        this.delegate = new ve.f_2(unit);
    }

    public static void logToAll(Object... arg) {
        h_2[] loggers = wf.a_2.a;
        for (h_2 logger : loggers) {
            logger.logToAll(arg);
        }
    }

    public static void warnToAll(Object... arg) {
        h_2[] loggers = wf.a_2.a;
        for (h_2 logger : loggers) {
            logger.warnToAll(arg);
        }
    }

    @Override
    public void a(JsonObject json) {
        ad.g_2 sink = (ad.g_2) delegate;
        // The JSON object is passed in string form with code 0; c() and g() send other codes
        // through the same sink.
        ad.f_2 event = ad.a_2.a(0, json.toString(), null, 1);

        ((c2_2) sink).b(event);
    }


    @Override
    public void b() {
        kd.h_2 holder = (kd.h_2) delegate;
        holder.s.setImageToWrapCropBounds(true);
    }

    @Override
    public String[] c() {
        ad.g_2 sink = (ad.g_2) delegate;
        ad.f_2 event = ad.a_2.a(2, null, null, 1);

        ((c2_2) sink).b(event);
        // The result is an empty array whatever the sink does with the event.
        return new String[0];
    }

    @Override
    public Object construct() {
        Object o = delegate;
        // For a delegate such as EnumSet<Color>, the first type argument Color.class gives an
        // empty EnumSet; a raw type, or a wildcard or type-variable argument, throws
        // JsonIOException instead.
        if (o instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) o).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            } else {
                throw new JsonIOException("Invalid EnumSet type: " + o.toString());
            }
        } else {
            throw new JsonIOException("Invalid EnumSet type: " + o.toString());
        }
    }

    @Override
    public void d() {
        y8.q_2 state = (y8.q_2) delegate;
        w8.o_2 overlay = state.g;
        if (overlay != null) {
            overlay.a();
        }
    }

    @Override
    public String e() {
        String prefsName = c4_2.a;
        return c4_2.f(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public String encode(Object o) {
        StringWriter w = new StringWriter();
        try {
            // IOException is swallowed, so the result holds whatever was written before the
            // failure and no error is signalled.
            encode(o, w);
        } catch (IOException e) {
        }

        return w.toString();
    }

    @Override
    public void f(MotionEvent ev) {
        ed.f_2 listener = ((hd.n_2) delegate).a;
        if (listener != null) {
            ((fd.d_2) listener).o(ev);
        }
    }

    @Override
    public void h(String[] tags) {

    }

    @Override
    public String[] g(String[] tags) {
        ad.g_2 sink = (ad.g_2) delegate;
        ad.f_2 event = ad.a_2.a(3, null, tags, 0);
        ((c2_2) sink).b(event);

        // The tags go out twice, first with code 3 and flag 0, then with code 1 and flag 1, and an
        // empty array is always returned.
        event = ad.a_2.a(1, null, tags, 1);
        ((c2_2) sink).b(event);
        return new String[0];
    }

    @Override
    public void j(float delta) {
        kd.h_2 holder = (kd.h_2) delegate;
        // The scale step is the delta spread over the allowed zoom range.
        if (delta > 0) {
            GestureCropImageView cropView = holder.s;
            float currentScale = cropView.getCurrentScale();
            // Example: max 5, min 1 and delta 1500 give a step of 4 / 15000 * 1500 = 0.4, so a
            // current scale of 2 becomes an absolute target of 2.4.
            float scale = (holder.s.getMaxScale() - holder.s.getMinScale()) / 15000.0F * delta + currentScale;
            RectF bounds = cropView.C;
            cropView.o(scale, bounds.centerX(), bounds.centerY());
        } else {
            GestureCropImageView cropView = holder.s;
            float currentScale = cropView.getCurrentScale();
            float scale = (holder.s.getMaxScale() - holder.s.getMinScale()) / 15000.0F * delta + currentScale;
            RectF bounds = cropView.C;
            float centerX = bounds.centerX();
            float centerY = bounds.centerY();
            // A zoom-out that would go below the minimum is skipped, not clamped: current 1.2, min
            // 1 and a step of -0.3 give 0.9, so nothing changes. e receives a ratio to the current
            // scale, and a delta of 0 lands here with ratio 1.
            if (scale >= cropView.getMinScale()) {
                cropView.e(scale / cropView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void k(String key, String text) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        r9.c_2 loader = (r9.c_2) delegate;
        // An unknown key does nothing; a found entry is removed after its update, so a second call
        // with the same key changes nothing.
        g9.a_2 entry = (g9.a_2) ((ConcurrentHashMap) loader.d).get(key);
        if (entry != null) {
            // s is filled only while it is empty; d and J are overwritten only when d.c0 of
            // loader.f is set, and J is true only for non-empty text.
            if (TextUtils.isEmpty(entry.s)) {
                entry.s = text;
            }
            if (((b9.f_2) loader.f).d.c0) {
                entry.d = text;
                entry.J = !TextUtils.isEmpty(text);
            }
            ((ConcurrentHashMap) loader.d).remove(key);
        }
    }

    @Override
    public void m(dd.c_2 status) {
        dd.c_2 deepLink = dd.c_2.DEEP_LINK;
        Object target = delegate;
        // Type 9 sends deeplinkSuccess to an fd.b_2 target and every other type expects an fd.e_2;
        // statuses other than DEEP_LINK are ignored in both cases.
        switch (type) {
            case 9:
                if (status == deepLink) {
                    ((fd.b_2) target).r("deeplinkSuccess", null);
                }
                return;
            default:
                if (status == deepLink) {
                    ((fd.e_2) target).e("deeplinkSuccess", null);
                }
        }
    }

    @Override
    public void p() {
        ((kd.h_2) delegate).s.k();
    }

    @Override
    public Task then(Object result) {
        // The result is ignored, and the continuation always yields a finished task holding TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public void encode(Object o, Writer w) throws IOException {
        JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder) delegate;
        b8.d_2 writer = new b8.d_2(w, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);

        // encode(Object) reads the StringWriter as soon as this returns, so the flush is the last
        // step.
        writer.b(o, false);
        writer.c();
        writer.c.flush();
    }
}
