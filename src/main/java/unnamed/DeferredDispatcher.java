/*
 * A coroutine dispatcher that forwards every call to the dispatcher chosen by resolveDispatcher.
 * While the volatile field c holds 1, calls go to DefaultDispatchers.fallback. For any other value
 * of c, calls go to the wrapped delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class DeferredDispatcher extends ServiceContextElement {
    /**
     * The updater finds the field by the name "c", so renaming that field breaks this line when
     * the class loads.
     */
    public static final AtomicIntegerFieldUpdater DELEGATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "c");
    /**
     * Receives every call once c holds a value other than 1.
     */
    public final ServiceContextElement delegate;
    // Looked up by name through DELEGATE_UPDATER
    public volatile int c;

    public DeferredDispatcher(ServiceContextElement deferredDispatchCoroutineDispatcher){
        this.delegate =  deferredDispatchCoroutineDispatcher;
        // c starts at 1, so right after construction all work runs on the fallback dispatcher.
        this.c = 1;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext mCoroutineContext) {
        return resolveDispatcher().isDispatchNeeded(mCoroutineContext);
    }

    @Override
    public final void dispatch(CoroutineContext mCoroutineContext, Runnable runnable) {
        resolveDispatcher().dispatch(mCoroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext mCoroutineContext, Runnable runnable) {
        resolveDispatcher().dispatchYield(mCoroutineContext, runnable);
    }

    @Override
    public final ServiceContextElement limitedParallelism(int i) {
        return resolveDispatcher().limitedParallelism(i);
    }

    /**
     * Each call reads c again, so a change to c applies from the next call on. limitedParallelism
     * returns a view of whichever dispatcher was current when it was called, not of this wrapper.
     */
    public final ServiceContextElement resolveDispatcher() {
        if (DELEGATE_UPDATER.get(this) == 1) {
            return DefaultDispatchers.fallback;
        }
        return this.delegate;
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
