/*
 * A flow stage that wraps an upstream flow and lets subclasses define the actual collection in
 * collectFlow, while the ChannelFlow base handles buffering. When the capacity is -3, collect
 * takes a fast path. If merging the operator's context into the collector's leaves it unchanged,
 * collectFlow runs directly. If only non-dispatcher elements differ, it collects under the merged
 * context without changing dispatcher. In every other case, collection goes through the base
 * class, where collectChannel forwards items into the producer scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowOperator extends ChannelFlow {
    public final Flow2 upstream;

    public abstract Object collectFlow(FlowCollector4 flowCollector4, Continuation continuation);

    public FlowOperator(Flow2 flow2, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.upstream = flow2;
    }

    @Override
    public final Object collectChannel(CoroutineScope2 coroutineScope2, Continuation continuation) {
        // Wrapping the producer scope in ForwardingCollector sends each item that collectFlow
        // emits into the channel.
        Object objCollectFlow = collectFlow(new ForwardingCollector(coroutineScope2), continuation);
        // The suspension marker must be passed back unchanged so the caller suspends. Any
        // completed result is normalised to Unit.
        return objCollectFlow == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollectFlow : Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector4 flowCollector4, Continuation continuation) {
        // -3 marks an optional channel, which allows collecting without one.
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            CoroutineContext coroutineContext = this.context;
            // When the fold over the operator's context yields false, the two contexts are simply
            // added. Otherwise the helper builds the merged context.
            CoroutineContext coroutineContextNewCoroutineContext = !((Boolean) coroutineContext.fold(false, new FoldOperation(5))).booleanValue() ? context.plus(coroutineContext) : CoroutineContextHelper.newCoroutineContext(context, coroutineContext, false);
            // An unchanged context means no switch is needed, so collectFlow runs in the caller's
            // coroutine with no channel.
            if (LifecycleDestroyedException.areEqual(coroutineContextNewCoroutineContext, context)) {
                Object objCollectFlow = collectFlow(flowCollector4, continuation);
                return objCollectFlow == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollectFlow : Unit.INSTANCE;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // An equal interceptor means no dispatcher change is needed; only other context
            // elements differ.
            if (LifecycleDestroyedException.areEqual(coroutineContextNewCoroutineContext.get(key), context.get(key))) {
                // Collectors that are not already ForwardingCollector or NoopCollector are wrapped
                // in FlowCollector2 with the caller's context before emissions reach them.
                Object objCollectWithChannel = ExceptionHandler.collectWithChannel(coroutineContextNewCoroutineContext, !(flowCollector4 instanceof ForwardingCollector) && !(flowCollector4 instanceof NoopCollector) ? new FlowCollector2(flowCollector4, continuation.getContext()) : flowCollector4, ContextUtils.createScope(coroutineContextNewCoroutineContext), new ItemCollector(this, null), continuation);
                return objCollectWithChannel == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollectWithChannel : Unit.INSTANCE;
            }
        }
        // Falls back to base ChannelFlow collection, which reaches collectChannel through a
        // channel.
        Object objCollect = super.collect(flowCollector4, continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Renders as the upstream's text, then " -> ", then the base class description.
        return this.upstream + " -> " + super.toString();
    }
}
