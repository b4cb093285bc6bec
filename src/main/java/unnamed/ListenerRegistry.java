/*
 * Holds a copy-on-write listener set and one volatile EventSink.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile EventSink listener;
}
