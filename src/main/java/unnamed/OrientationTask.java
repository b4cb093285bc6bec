/*
 * Runnable that runs one of two actions on a FloatingWindowContainer, chosen by kind: 0 calls
 * initLifecycle, and any other value calls onScreenChanged.
 */
package unnamed;

public final class OrientationTask implements Runnable {

    public final int kind;
    public final FloatingWindowContainer owner;

    public OrientationTask(FloatingWindowContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FloatingWindowContainer owner = this.owner;
                owner.initLifecycle();
                break;
            default:
                FloatingWindowContainer owner2 = this.owner;
                // The orientation is read from the owner's context when the task runs, not when it
                // is created, so a task that runs later sees the configuration current at that
                // time.
                owner2.onScreenChanged(owner2.context.getResources().getConfiguration().orientation);
                break;
        }
    }
}
