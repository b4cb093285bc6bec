/*
 * Wraps one androidx.fragment.app.c value so it can serve as a ListenerKey.
 */
package unnamed;

public final class ActivityRef implements ListenerKey {
    public final androidx.fragment.app.c activity;

    public ActivityRef(androidx.fragment.app.c activity) {
        this.activity = activity;
    }
}
