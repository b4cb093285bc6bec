/*
 * Builds CornerShape values from four corner sizes, filled in left, top, right, bottom order. One
 * shared shape has every corner at 50 percent, and the methods build fixed-size shapes from one
 * value, from four values, or from four values with some zeroed.
 */
package unnamed;

public abstract class PaddingDefaults {

    // All four corners at 50 percent
    public static final CornerShape DefaultPadding;

    static {
        RelativeCornerSize half = new RelativeCornerSize(50);
        // The same size object is shared by all four corners.
        DefaultPadding = new CornerShape(half, half, half, half);
    }

    public static final CornerShape all(float value) {
        FixedCornerSize size = new FixedCornerSize(value);
        return new CornerShape(size, size, size, size);
    }

    public static final CornerShape of(float left, float top, float right, float bottom) {
        return new CornerShape(
            new FixedCornerSize(left),
            new FixedCornerSize(top),
            new FixedCornerSize(right),
            new FixedCornerSize(bottom)
        );
    }

    // Each set bit in mask replaces the matching value with 0.
    public static CornerShape ofOptional(float left, float top, float right, float bottom, int mask) {
        // Bits 1, 2, 4 and 8 map to left, top, right and bottom. For example, ofOptional(4, 4, 4,
        // 4, 5) sets bits 1 and 4 and gives (0, 4, 0, 4).
        return of(
            (mask & 1) != 0 ? 0 : left,
            (mask & 2) != 0 ? 0 : top,
            (mask & 4) != 0 ? 0 : right,
            (mask & 8) != 0 ? 0 : bottom
        );
    }
}
