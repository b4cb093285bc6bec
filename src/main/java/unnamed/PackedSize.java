/*
 * Wraps two 32-bit dimensions packed into one long. It compares by the raw packed value and prints
 * as "first x second".
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long value) {
        this.packed = value;
    }

    public static final boolean areEqual(long value, long other) {
        return value == other;
    }

    // The upper 32 bits hold the first dimension, the lower 32 bits the second.
    public static String format(long value) {
        int width = (int) (value >> 32);
        // The mask keeps the low 32 bits, and the int cast turns them into a signed value. For
        // example, 0x0000006400000032 formats as "100 x 50".
        int height = (int) (value & 4294967295L);
        return width + " x " + height;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSize) && this.packed == ((PackedSize) other).packed;
    }

    @Override
    public final int hashCode() {
        // Hashing the same long that equals compares keeps equal instances in the same hash
        // bucket.
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
