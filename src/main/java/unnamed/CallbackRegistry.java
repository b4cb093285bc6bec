/*
 * Keeps listener entries in a copy-on-write list and pending subscriptions in a map keyed the same
 * way, and runs the supplied onChanged callback after each removal.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final Runnable onChanged;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final HashMap pending = new HashMap();

    public CallbackRegistry(Runnable runnable) {
        this.onChanged = runnable;
    }

    /**
     * Iterates a snapshot of the list, so concurrent removals do not break the loop. Every entry
     * must be an ActivityRef or the cast fails. An empty list gives false.
     */
    public final boolean hasActiveListener() {
        Iterator<Object> it = this.listeners.iterator();
        while (it.hasNext()) {
            if (((ActivityRef) it.next()).activity.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * onChanged runs even when the key was in neither collection. A pending subscription that is
     * found is first unsubscribed from its source, and its listener is then cleared.
     */
    public final void removeListener(ListenerKey key) {
        this.listeners.remove(key);
        PendingSubscription subscription = (PendingSubscription) this.pending.remove(key);
        if (subscription != null) {
            subscription.source.unsubscribe(subscription.listener);
            subscription.listener = null;
        }
        this.onChanged.run();
    }
}
