/*
 * Marker interface that joins iT and Annotatable into one type and adds no members of its own.
 */
package unnamed;

public interface MergedSpec extends iT, Annotatable {
}
