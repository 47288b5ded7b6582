/*
 * Holds the settings used to build the image loader, all in public fields. Most fields start null
 * and are filled in by other code. The option map, the request tracker, the indexed callback and
 * the constant 4 in l are set when the object is created, and none of those can be replaced later.
 */
package com.bumptech.glide;

import java.util.List;

import cache.ArrayPool;
import cache.MemorySizeCalculator;
import cache.RequestManagerFactory;
import callbacks.IndexedCallback;
import collection.ArrayMap;
import common.BitmapPool;
import common.Engine;
import executor.TaskExecutor;
import load.PersistentCache;
import shared.RequestTracker;
import support.ObjectFactory;

public final class GlideBuilder {
    public RequestManagerFactory j;
    public Engine e;
    public BitmapPool d;
    public ObjectFactory k;
    public ArrayPool f;
    public MemorySizeCalculator i;
    public TaskExecutor g;
    public TaskExecutor h;
    public TaskExecutor o;
    public ObjectFactory n;
    public List p;
    public final ArrayMap a = new ArrayMap();
    public PersistentCache c;
    public final int l = 4;
    public final RequestTracker b;
    public final IndexedCallback m;

    public GlideBuilder() {
        this.b = new RequestTracker(1);
        this.m = new IndexedCallback(this, 17);
    }
}
