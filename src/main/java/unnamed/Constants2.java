/*
 * Holds one shared static EventDispatcher built from NodeUpdater.INSTANCE.
 */
package unnamed;

public abstract class Constants2 {
    public static final EventDispatcher defaultPolicy = new EventDispatcher(NodeUpdater.INSTANCE, false, 210148896);
}
