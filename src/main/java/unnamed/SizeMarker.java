/*
 * Marker interface that adds no members to IndexedSource.
 */
package unnamed;

public interface SizeMarker extends IndexedSource {}
