/*
 * Abstract Runnable that holds a mutable delay in milliseconds and a cancelled flag, both set at
 * construction.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public boolean cancelled;

    public TimedRunnable(long delayMillis, boolean cancelled) {
        this.delayMillis = delayMillis;
        this.cancelled = cancelled;
    }
}
