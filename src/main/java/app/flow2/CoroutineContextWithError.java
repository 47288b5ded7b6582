/*
 * Context that pairs a Throwable with another context. Each context operation is forwarded
 * unchanged to the wrapped context, so the error is reachable only through the public field.
 */
package app.flow2;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.ContinuationHolder;
import app.functions.Function2;

public final class CoroutineContextWithError
implements ContinuationHolder {

    public final Throwable error;
    public final ContinuationHolder context;

    public CoroutineContextWithError(ContinuationHolder context, Throwable error) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final ContinuationHolder plus(ContinuationHolder context) {
        // The result is the wrapped context combined with the argument, so the wrapper and its
        // error are not part of it.
        return this.context.plus(context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return context.get(key);
    }

    @Override
    public final ContinuationHolder minusKey(ContextKey key) {
        return context.minusKey(key);
    }
}
