/*
 * Runs a submitted task on the next draw of an activity's decor view, then detaches its draw
 * listener. execute stores the task and forces a redraw, or posts SwitchRunnable on the next
 * animation frame when registered is false. onDraw runs the stored task and, once the activity's
 * FullyDrawnReporter field b reads true, or once the deadline passes with no task waiting, posts
 * run to remove the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawDeferral implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity host;
    public final long deadline;
    public Runnable pendingRunnable;
    public boolean registered;

    public DrawDeferral(ComponentActivity host) {
        this.host = host;
        // Ten seconds (10000 ms) of uptime after construction.
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void registerDrawListener(View view) {
        if (!this.registered) {
            this.registered = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.r(runnable, "runnable");
        // A second call before the next draw replaces the stored task, so only the latest one
        // runs.
        this.pendingRunnable = runnable;
        View decorView = this.host.getWindow().getDecorView();
        Intrinsics.q(decorView, "window.decorView");
        if (this.registered) {
            // invalidate must be called on the main thread; postInvalidate queues the redraw from
            // any other thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            }
            else {
                decorView.postInvalidate();
            }
        }
        else {
            decorView.postOnAnimation(new SwitchRunnable(8, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            FullyDrawnReporter fullyDrawnReporter = this.host.getFullyDrawnReporter();
            boolean b;
            synchronized (fullyDrawnReporter.a) {
                b = fullyDrawnReporter.b;
            }
            if (b) {
                this.registered = false;
                // Removal is posted instead of done here because ViewTreeObserver rejects removing
                // an OnDrawListener while draw listeners are being dispatched.
                this.host.getWindow().getDecorView().post(this);
            }
        }
        else if (SystemClock.uptimeMillis() > this.deadline) {
            this.registered = false;
            this.host.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

}
