/*
 * Holds one shared static CompositionHolder built around Marker.INSTANCE.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final CompositionHolder defaultX = new CompositionHolder(Marker.INSTANCE);
}
