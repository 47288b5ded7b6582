/*
 * Sends one value on a channel as a two-step resumable state machine and turns the outcome into a
 * SendResult. The first step starts the channel's send. If the send suspends, the resumed call
 * enters the second step, which checks the result it was resumed with. A failure thrown in either
 * step is caught and wrapped, so the final value holds either Unit or a ClosedResult carrying the
 * error, and nothing is rethrown.
 */
package app.coroutine

import ae.ContinuationImpl2
import ee.Function2
import h7.AppPrefs
import ne.CoroutineScope
import vd.ResultFailure
import vd.Results
import vd.Unit
import app.context.Continuation2
import zd.CoroutineSingletons

/**
 * Sends [value] through [channel]; a failure thrown by the send is reported as a closed result
 * instead of being rethrown.
 */
class SafeCallLambda(
    val channel: ElementChannel,
    val value: Any?,
    completion: Continuation2?
) : ContinuationImpl2(2, completion), Function2<CoroutineScope?, Continuation2?, Any?> {

    /**
     * Step of the state machine: 0 before the send starts, 1 once it has started; any other value
     * is rejected.
     */
    var label: Int = 0

    var receiver: Any? = null

    /**
     * Builds a fresh instance with the same channel and value, so each invocation gets its own
     * label and receiver.
     */
    override fun create(receiver: Any?, completion: Continuation2?): Continuation2? {
        val coroutine = SafeCallLambda(channel, value, completion)
        coroutine.receiver = receiver
        return coroutine
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation2?): Any? {
        return (create(scope, completion) as SafeCallLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Unit when the send completed, a failure wrapper when it threw
        var outcome: Any = Unit
        when (label) {
            0 -> {
                AppPrefs.throwOnFailure(result)

                val scope = receiver as CoroutineScope?
                try {
                    // Set before calling send, so a suspended send that later resumes this
                    // continuation lands in the step-1 branch.
                    label = 1
                    if (channel.send(value, this) == suspended) {
                        return suspended
                    }
                } catch (th: Throwable) {
                    outcome = AppPrefs.createFailure(th)
                }
            }

            1 -> try {
                AppPrefs.throwOnFailure(result)
            } catch (th: Throwable) {
                outcome = AppPrefs.createFailure(th)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var sendResult: Any = Unit
        // Example: if send threw, outcome is a failure wrapper, and the error it holds becomes
        // ClosedResult(error); otherwise the result wraps Unit.
        if (outcome is ResultFailure) {
            val error = Results.exceptionOrNull(outcome)
            sendResult = ClosedResult(error)
        }
        return SendResult(sendResult)
    }
}
