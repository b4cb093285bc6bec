/*
 * Immutable ValueSpec that wraps a single long value set at construction.
 */
package unnamed;

public final class LongValue implements ValueSpec {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }
}
