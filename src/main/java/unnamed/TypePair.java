/*
 * Holds a PrimaryItem and a SecondaryItem together in final fields, with no null checks on either.
 */
package unnamed;

public final class TypePair {
    public final SecondaryItem secondary;
    public final PrimaryItem primary;

    public TypePair(PrimaryItem primaryItem, SecondaryItem secondaryItem) {
        this.primary = primaryItem;
        this.secondary = secondaryItem;
    }
}
