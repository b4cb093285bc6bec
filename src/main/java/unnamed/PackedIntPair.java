/*
 * Packs two ints into one long, the first in the high 32 bits and the second in the low 32 bits.
 * Static helpers work on the raw long, and the wrapper supplies equality, hashing and printing.
 */
package unnamed;

public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long j) {
        this.packed = j;
    }

    // Bit 1 of the mask keeps the high half of the packed value, bit 2 keeps the low half
    public static long copy(int x, int y, int mask, long j) {
        return ((mask & 2) != 0 ? (int) (j & 0xffffffffL) : y) & 0xffffffffL
                | (long) ((mask & 1) != 0 ? (int) (j >> 32) : x) << 32;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final long minus(long j, long j2) {
        // Each half is subtracted separately as an int, so overflow wraps within its half and
        // never borrows into the other; for example, (1, 0) minus (0, 1) gives (1, -1).
        return (long) ((int) (j >> 32) - (int) (j2 >> 32)) << 32
                | (int) (j & 0xffffffffL) - (int) (j2 & 0xffffffffL) & 0xffffffffL;
    }

    public static final long plus(long j, long j2) {
        // Adds each half independently, so a carry out of the low half is dropped rather than
        // added to the high half.
        return (long) ((int) (j >> 32) + (int) (j2 >> 32)) << 32
                | (int) (j & 0xffffffffL) + (int) (j2 & 0xffffffffL) & 0xffffffffL;
    }

    public static String format(long j) {
        // Prints as "(first, second)", with the low half read as a signed int; for example, (3,
        // -2).
        return StringHelper.appendAndBuild(new StringBuilder("(").append((int) (j >> 32)).append(", "), (int) (j & 0xffffffffL), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntPair) && this.packed == ((PackedIntPair) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
