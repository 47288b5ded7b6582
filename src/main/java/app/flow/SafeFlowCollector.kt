package app.flow

import app.flow2.SafeCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * A [Flow] that runs [upstream] against a [SafeCollector] wrapping the downstream collector
 * and releases that wrapper once collection ends.
 */
internal class SafeFlowCollector<T>(
    private val upstream: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Shadows the parameter so upstream can only emit through the wrapper.
        val collector = SafeCollector(collector, coroutineContext)
        try {
            upstream(collector)
        } finally {
            // Released on completion, failure or cancellation alike.
            collector.releaseIntercepted()
        }
    }
}
