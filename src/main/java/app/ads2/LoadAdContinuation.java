/*
 * Coroutine body that calls the stored Function0 once when resumed and then completes with Unit
 * without suspending. create copies the loader into a fresh instance bound to a new completion.
 * invoke builds such an instance and runs its body directly.
 */
package app.ads2;

import ae.ContinuationImpl2;
import ee.Function0;
import ee.Function2;

import h7.AppPrefs;

import vd.Unit;

import app.context.Continuation2;

public final class LoadAdContinuation extends ContinuationImpl2 implements Function2 {
    public final Function0 loader;
    public LoadAdContinuation(Function0 loader, Continuation2 completion) {
        // The arity of 2 matches the Function2 signature of invoke.
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new LoadAdContinuation(this.loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadAdContinuation) this.create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        var loader = this.loader;

        // The resumed result goes through AppPrefs.throwOnFailure before the loader runs.
        AppPrefs.throwOnFailure($result);
        loader.invoke();

        return Unit.INSTANCE;
    }
}
