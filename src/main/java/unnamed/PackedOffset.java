/*
 * Static arithmetic on offsets packed into a long. Each helper unpacks x from the high half and y
 * from the low half by float bit conversion, computes on floats, then repacks. Instances wrap one
 * packed value for equality, hashing and text. Equality compares raw bits, so 0.0 and -0.0 differ
 * while identical NaN bits match.
 */
package unnamed;

/** An offset packed into a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of mask keeps the old x, otherwise x becomes 0; bit 2 keeps the old y, otherwise y is
     * the given value. Mask 1 with y 5 gives (oldX, 5).
     */
    public static long copyDefault(long packed, float y, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : y;
        // Masking y to its low 32 bits stops its sign extension from overwriting the x half.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    /**
     * Division by zero gives infinities or NaN in each half and throws nothing.
     */
    public static final long divideBy(float divisor, long packed) {
        float packedX = Float.intBitsToFloat((int) (packed >> 32)) / divisor;
        float packedY = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / divisor;
        long xBits = Float.floatToRawIntBits(packedX);
        return Float.floatToRawIntBits(packedY) & 0xffffffffL | xBits << 32;
    }

    /**
     * Compares raw bits, with the same zero and NaN behavior as equals.
     */
    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static final float getDistance(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        // Euclidean length; (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    /**
     * Component-wise; (5, 5) minus (2, 1) gives (3, 4).
     */
    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long packed, long other) {
        float packedX = Float.intBitsToFloat((int) (packed >> 32));
        float x = Float.intBitsToFloat((int) (other >> 32)) + packedX;
        float packedY = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + packedY;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    /**
     * Scales both halves, so 2 times (1.5, -1) gives (3, -2).
     */
    public static final long times(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * factor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static String toDisplayString(long packed) {
        // Both halves NaN (ignoring sign bits) marks an unspecified offset.
        if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            return "Offset(" + FloatFormatting.toDecimalString(Float.intBitsToFloat((int) (packed >> 32))) + ", "
                    + FloatFormatting.toDecimalString(Float.intBitsToFloat((int) (packed & 0xffffffffL))) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PackedOffset with exactly the same bits is equal.
        if (obj instanceof PackedOffset) {
            long other = ((PackedOffset) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal offsets hash alike.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
