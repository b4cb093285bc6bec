/*
 * Holds a static EventDispatcher, built once at class load on the default EventQueue with false
 * and a fixed integer as its other arguments.
 */
package unnamed;

public abstract class SharedHolder {
    public static final EventDispatcher defaultInstance;

    static {
        EventQueue eventQueue = EventQueue.DEFAULT;
        defaultInstance = new EventDispatcher(eventQueue, false, -1092249270);
    }
}
