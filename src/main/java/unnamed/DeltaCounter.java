/*
 * Mutable holder of one int with value equality, hashing and a DeltaCounter(count=N) toString.
 * Because count is mutable and feeds hashCode, changing it while the object is a hash key strands
 * the entry.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringHelper.appendIntChar(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
