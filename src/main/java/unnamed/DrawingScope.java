/*
 * Marker interface that adds no members beyond ZoomStrategy's.
 */
package unnamed;

public interface DrawingScope extends ZoomStrategy {
}
