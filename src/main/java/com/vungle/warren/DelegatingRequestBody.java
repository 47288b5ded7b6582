/*
 * Request body that writes and measures the bytes of a prepared buffer, while its content type
 * comes from the wrapped body.
 */
package com.vungle.warren;

public final class DelegatingRequestBody extends a6.a_2 {
    public final a6.a_2 delegate;
    public final cf.f_2 buffer;

    public DelegatingRequestBody(a6.a_2 requestBody, cf.f_2 buffer) {
        this.delegate = requestBody;
        this.buffer = buffer;
    }

    @Override // a6.a_2
    public final long c() {
        // The reported length is the buffer's current byte count.
        return this.buffer.b;
    }

    @Override // a6.a_2
    public final se.t_2 d() {
        return this.delegate.d();
    }

    @Override // a6.a_2
    public final void o(cf.r bufferSink) {
        bufferSink.f(this.buffer.b0());
    }
}
