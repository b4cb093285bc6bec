/*
 * A singleton dispatcher element that passes every block to DispatcherHolder.a and reports that
 * dispatch is always needed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnconfinedDispatcher extends ServiceContextElement {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
    public static final CoroutineDispatcher2 dispatcher = DispatcherHolder.a;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        RuntimeHelpers.checkNotNullParameter(context, "context");
        RuntimeHelpers.checkNotNullParameter(block, "block");
        dispatcher.dispatch(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        RuntimeHelpers.checkNotNullParameter(context, "context");
        dispatcher.getClass();
        // This always returns true, so every resumption goes through dispatch.
        return !false;
    }
}
