/*
 * Records the main Looper's thread id once, at class initialization; if that lookup throws any
 * Exception, id is -1.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
    public static final long id;

    static {
        long mainId;
        try {
            mainId = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            mainId = -1;
        }
        id = mainId;
    }
}
