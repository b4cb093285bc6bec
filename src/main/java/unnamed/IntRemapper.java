/*
 * Declares four independent int-to-int mappings that implementers supply.
 */
package unnamed;

public interface IntRemapper {
    int remapPrimary(int i);

    int remapSecondary(int i);

    int remapTertiary(int i);

    int remapQuaternary(int i);
}
