/*
 * Wraps a ScheduledFuture so that a() cancels it; cancel(false) lets a run that has already
 * started finish instead of interrupting its thread.
 */
package unnamed;

public final class DisposableFutureHandle implements mA {
    public final java.util.concurrent.ScheduledFuture future;

    public DisposableFutureHandle(java.util.concurrent.ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void a() {
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + (Object) this.future + ']';
    }
}
