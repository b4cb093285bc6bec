package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLoader {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadNativeLibrary() {
        // Guards against concurrent loads; the flag is cleared again afterwards.
        if (loaded.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.14.7-LogOnlineStandardCuumRelease_alijtca_plus");
            // Because the flag is reset, a later call loads again; only overlapping calls are
            // skipped. If loadLibrary throws, the flag stays set and later calls do nothing.
            loaded.set(false);
        }
    }
}
