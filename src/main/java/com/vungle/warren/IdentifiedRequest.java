/*
 * Pairs a callback with an id drawn from a static atomic counter shared by all instances. Ids
 * start at 1 and stay unique across threads.
 */
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdentifiedRequest {
    public static final AtomicInteger ID_COUNTER = new AtomicInteger();
    public final Callback callback;
    public final int id = ID_COUNTER.incrementAndGet();

    public IdentifiedRequest(Callback callback) {
        this.callback = callback;
    }
}
