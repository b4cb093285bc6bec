/*
 * A coroutine that also runs as a timeout task: when run, it cancels the timer in its context and
 * then cancels itself with a WaitTimeoutException whose message gives the wait in ms.
 */
package unnamed;

public final class WaitTimeout extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public WaitTimeout(long timeMillis, DelayContinuation continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String debugName() {
        return super.debugName() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        DelayUtils.cancelTimer(this.context);
        StringBuilder builder = new StringBuilder("Timed out waiting for ");
        String message = HashUtils.appendLongWithSuffix(this.timeMillis, " ms", builder);
        cancelWith(new WaitTimeoutException(message, this));
    }
}
