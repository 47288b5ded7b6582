/*
 * Groups the shared objects a load needs into one context wrapper: the engine, the request
 * factory, callbacks, the option map, the persistent cache and a z_2 object. Other code reads them
 * through public fields, almost all final. The components passed in are kept inside a LazyValue
 * and read back through a(), which casts the stored value to k_2.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.z_2;

import callbacks.IndexedCallback;
import collection.ArrayMap;
import common.Engine;
import lazy.LazyValue;
import load.PersistentCache;
import requests.RequestConfig;
import support.ObjectFactory;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {
    public static final a_2 k = new a_2();
    public final Engine a;
    public final IndexedCallback d;
    public final PersistentCache g;
    public final z_2 h;
    public final ObjectFactory c;
    public final List e;
    public final Map f;
    public final int i;
    public final LazyValue b;
    /**
     * The only mutable field; the constructor never sets it, so it stays null until other code
     * assigns it.
     */
    public RequestConfig j;

    public GlideContext(Context context, Engine engine, l_2 components, ObjectFactory requestFactory, IndexedCallback resourceInitializer, ArrayMap requestOptionsMap, List extraCallbacks, PersistentCache persistentCache, z_2 themeFactory, int logLevel) {
        // Wraps the application context rather than the context passed in, so this object does not
        // keep a reference to an activity or another short-lived context.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = requestFactory;
        this.d = resourceInitializer;
        this.e = extraCallbacks;
        this.f = requestOptionsMap;
        this.g = persistentCache;
        this.h = themeFactory;
        this.i = logLevel;
        this.b = new LazyValue(components);
    }

    /**
     * Each call goes through the LazyValue and casts whatever it holds to k_2, so the value must
     * be of that type or a ClassCastException is thrown here.
     */
    public final k_2 a() {
        return (k_2) this.b.get();
    }
}
