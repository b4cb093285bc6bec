/*
 * Wraps an upstream flow and forwards its values to a collector through a ForwardingCollector that
 * shares one value holder per collection.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformingFlow implements DataFlow {
    public final DataFlow upstream;

    public TransformingFlow(DataFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(
            DataCollector collector, Continuation continuation) {
        // A fresh holder per collect call, starting at NULL_SENTINEL, keeps separate collections
        // from sharing state.
        ValueRef ref = new ValueRef(0);
        ref.value = ComposeUtils.NULL_SENTINEL;
        Object result =
                this.upstream.collect(
                        new ForwardingCollector(this, ref, collector, 1), continuation);
        // Suspension passes through unchanged, and any other upstream result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
