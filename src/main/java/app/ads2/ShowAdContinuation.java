/*
 * Coroutine body that sends its stored input to a ChannelSender once when resumed and then
 * completes with Unit. create carries both the input and the sender into a fresh instance for a
 * new completion. invoke builds that instance and runs its body right away with Unit.
 */
package app.ads2;

import ae.ContinuationImpl2;
import ee.ChannelSender;
import ee.Function2;

import h7.AppPrefs;

import vd.Unit;

import app.context.Continuation2;

public final class ShowAdContinuation  extends ContinuationImpl2 implements Function2 {
    public final ChannelSender loader;
    public final Object input;
    public ShowAdContinuation(Object input, Continuation2 completion, ChannelSender loader) {
        super(2, completion);
        this.loader = loader;
        this.input = input;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        var loader = this.loader;
        // The value passed to create is ignored, so every copy sends the original input.
        return new ShowAdContinuation(input, completion, loader);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowAdContinuation) this.create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is checked by AppPrefs.throwOnFailure before anything is sent.
        AppPrefs.throwOnFailure($result);
        this.loader.send(this.input);

        return Unit.INSTANCE;
    }
}
