/*
 * Coroutine context element that sends both normal and yield dispatches to Scheduler.schedule on
 * its dispatcher field. The two paths differ only in the flag value passed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class DispatcherHolder extends ContextElement {
    public Scheduler dispatcher;

    @Override
    public final void dispatch(CoroutineContext intent, Runnable runtime) {
        Scheduler.schedule(dispatcher, runtime, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext intent, Runnable runtime) {
        Scheduler.schedule(dispatcher, runtime, 2);
    }

}
