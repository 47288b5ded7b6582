/*
 * Base for flows that carry a context, a capacity and a buffer overflow mode, which subclasses
 * supply through their constructors. Collecting runs a CollectBlock built from the collector and
 * this flow inside a coroutine scope, and subclasses provide the abstract fuse and produce steps.
 * The three fields are also read by toString, which reports only those that differ from their
 * defaults.
 */
package app.flow2;

import app.collections.CollectionUtils;
import app.context.Continuation2;
import app.context.ContinuationHolder;
import app.context.EmptyContext;
import app.core.Unit;
import app.coroutine.BufferOverflow;
import app.coroutine.CoroutineScope;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.intrinsics.CoroutineSingletons;
import app.util.AppPrefs;

import java.util.ArrayList;

public abstract class AbstractChannelFlow
implements Flow {

    public final ContinuationHolder context;

    public final int capacity;

    public final BufferOverflow onBufferOverflow;

    public AbstractChannelFlow(ContinuationHolder context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2 $completion) {
        // The scope call may suspend; in that case the suspension marker must be passed back so
        // the caller suspends as well.
        Object collect = AppPrefs.coroutineScope(new CollectBlock(null, collector, this), $completion);
        // Any other result is replaced by Unit, so callers see either the suspension marker or
        // completion, never the block's own value.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public abstract AbstractChannelFlow fuse(ContinuationHolder context, int capacity, BufferOverflow onBufferOverflow);

    @Override
    public String toString() {
        // Each setting is added only when it differs from its default: EmptyContext, -3 and
        // SUSPEND. For example, with capacity 5 and the other two at their defaults, only
        // "capacity=5" goes into the list.
        ArrayList elements = new ArrayList(4);
        ContinuationHolder context = EmptyContext.INSTANCE;
        ContinuationHolder context2 = this.context;
        if (context2 != context) {
            elements.add("context=" + context2);
        }

        int capacity = this.capacity;
        if (capacity != -3) {
            elements.add("capacity=" + capacity);
        }

        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow onBufferOverflow = this.onBufferOverflow;
        if (onBufferOverflow != bufferOverflow) {
            elements.add("onBufferOverflow=" + onBufferOverflow);
        }
        return getClass().getSimpleName() + '[' + CollectionUtils.joinToString(elements, ", ", null, null, null, 62) + ']';
    }

    public abstract Object produce(CoroutineScope producer, Continuation2 completion);
}
