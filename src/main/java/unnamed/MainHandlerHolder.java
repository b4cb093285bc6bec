/*
 * Holds a lock object and a static instance slot; the no-argument constructor also builds a
 * main-looper Handler whose callback is bound to this holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {

    public static MainHandlerHolder instance;

    public Object lock;

    public MainHandlerHolder(Object lock) {
        this.lock = lock;
    }

    public MainHandlerHolder() {
        this(new Object());

        Handler.Callback mainHandlerCallback = new MainHandlerCallback(this);
        Handler mainHandler = new Handler(Looper.getMainLooper(), mainHandlerCallback);
    }
}
