/*
 * Marker interface that adds no members to IndexedSource.
 */
package unnamed;

public interface ExtensionMarker extends IndexedSource {
}
