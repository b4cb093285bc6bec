/*
 * Gives each thread its own value, built on that thread's first use: with mode 0, a UI dispatcher
 * tied to the thread's Choreographer and an async Handler on its Looper, combined with the
 * dispatcher's own frame clock; with any other mode, a fresh Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class DispatcherLocal extends ThreadLocal {
    // 0: per-thread UI dispatcher, anything else: per-thread Random
    public final int mode;

    public DispatcherLocal(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object initialValue() {
        switch (this.mode) {
            case 0:
                {
                    Object dispatcherStatics = AndroidUiDispatcher.l;
                    Choreographer choreographer = Choreographer.getInstance();
                    Looper looper = Looper.myLooper();
                    // initialValue runs on a thread's first get(), so a mode 0 instance must first
                    // be read on a thread that has a Looper, or it throws here.
                    if (looper == null) {
                        throw new IllegalStateException("no Looper on this thread");
                    }
                    Handler asyncHandler = Handler.createAsync(looper);
                    AndroidUiDispatcher result = new AndroidUiDispatcher(choreographer, asyncHandler);
                    return result.plus(result.frameClock);
                }
            default:
                return new Random();
        }
    }
}
