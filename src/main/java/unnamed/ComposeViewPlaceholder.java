/*
 * Subclass of TagIterator that adds no fields or methods.
 */
package unnamed;

public final class ComposeViewPlaceholder extends TagIterator {
}
