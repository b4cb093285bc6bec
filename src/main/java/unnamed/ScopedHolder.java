/*
 * Bundles a coroutine scope, a state store, a newly created channel and a buffer. When the scope's
 * context holds a job, a DisposeHandler built with the listener and this holder is registered to
 * run when that job completes.
 */
package unnamed;

public final class ScopedHolder {
    public final CoroutineScope scope;
    public final StateStore store;
    public final RetryPolicy channel;
    public final ObjectWrapper buffer;

    public ScopedHolder(CoroutineScope co, Listener intent, StateStore store) {
        this.scope = co;
        this.store = store;
        this.channel = Collect.createChannel(Integer.MAX_VALUE, 6, null);
        this.buffer = new ObjectWrapper(9);
        // A scope whose context has no job gets no completion handler.
        JobHandle parentJob = (JobHandle) co.getCoroutineContext().get(CoroutineKey.instance);
        if (parentJob != null) {
            parentJob.invokeOnCompletion(new DisposeHandler(14, intent, this));
        }
    }
}
