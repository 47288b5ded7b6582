/*
 * Shared continuation that reports the empty context and drops every result passed to resumeWith.
 */
package app.flow2;

import app.context.Continuation2;
import app.context.ContinuationHolder;
import app.context.EmptyContext;

public final class NoOpContinuation
implements Continuation2 {

    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    @Override
    public final ContinuationHolder getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {}
}
