/*
 * Builds two EventDispatcher constants at class load, each wrapping a ComposableBodies entry with
 * false and a fixed integer key.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final EventDispatcher primary;
    public static final EventDispatcher secondary;

    static {
        ComposableBodies firstBody = ComposableBodies.j;
        primary = new EventDispatcher(firstBody, false, 969283854);
        ComposableBodies secondBody = ComposableBodies.i;
        secondary = new EventDispatcher(secondBody, false, 1294143095);
    }
}
