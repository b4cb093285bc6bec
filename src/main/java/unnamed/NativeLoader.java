package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLoader {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static synchronized void loadNativeLibrary() {
        // Loads the library once; concurrent callers wait until loading has finished.
        if (!loaded.get()) {
            System.loadLibrary("pns-2.14.7-LogOnlineStandardCuumRelease_alijtca_plus");
            // The flag is set only after a successful load, so later calls do nothing
            // and a failed load can be retried.
            loaded.set(true);
        }
    }
}
