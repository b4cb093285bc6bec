/*
 * Runnable due at the time passed to DelayedTaskBase; when run it passes its task to the handler's
 * C, and its string form appends the handler.
 */
package unnamed;

public final class DelayedTask extends DelayedTaskBase {
    public final cE task;
    public final yi handler;

    public DelayedTask(cE task, long time, yi handler) {
        super(time);
        this.task = task;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.C(this.task);
    }

    @Override // unnamed.DelayedTaskBase
    public final String toString() {
        return super.toString() + this.handler;
    }
}
