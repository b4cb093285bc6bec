/*
 * Exposes one shared HolderMarker instance, created when the class loads.
 */
package unnamed;

public final class DefaultInstanceHolder implements HolderMarker {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
