/*
 * A final, empty subclass of TagIterator that adds no fields or methods.
 */
package unnamed;

public final class PlaceholderView extends TagIterator {
}
