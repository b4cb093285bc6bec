/*
 * Sets up per-element bit flags sized by the descriptor's element count and presets the unused
 * bits above that count.
 */
package unnamed;

public final class DescriptorBitSet {
    public static final long[] EMPTY = new long[0];

    public final kr0 descriptor;

    public final g6 serializer;
    public long nullableBits;
    public final long[] bits;

    public DescriptorBitSet(kr0 descriptor, g6 serializer) {
        FR.r(descriptor, "descriptor");
        this.descriptor = descriptor;
        this.serializer = serializer;
        int count = descriptor.c();
        long mask = 0;
        // Bits at and above the element count are preset.
        if (count <= 64) {
            // Java shifts a long by count mod 64, so -1L << 64 would equal -1L; count 64 therefore
            // keeps mask 0.
            if (count != 64) {
                mask = -1L << count;
            }
            this.nullableBits = mask;
            this.bits = EMPTY;
            return;
        }
        this.nullableBits = 0L;
        int size = (count - 1) >>> 6;
        long[] extraBits = new long[size];
        if ((count & 63) != 0) {
            // With count 100 there is one extra long, for elements 64 to 127, and -1L << 100 acts
            // as << 36, presetting elements 100 and up.
            extraBits[size - 1] = -1L << count;
        }
        this.bits = extraBits;
    }
}
