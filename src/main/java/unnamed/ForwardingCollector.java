/*
 * Forwards every emitted value into the channel of scope, which must be a ResultCallback3. The
 * send result decides the return: the suspension marker is passed through so the emitter suspends,
 * and otherwise cF0.a is returned.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ForwardingCollector implements FlowCollector4 {
    public final CoroutineScope2 scope;

    public ForwardingCollector(CoroutineScope2 coroutineScope2) {
        this.scope = coroutineScope2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = ((ResultCallback3) this.scope).channel.send(obj, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : cF0.a;
    }
}
