/*
 * Holds a zero constant and a default spacing value packed by Spacing.pack(0, 0, 5).
 */
package unnamed;

public abstract class LayoutDefaults2 {
    public static final long DEFAULT_SPACING;
    public static final int ZERO;

    static {
        ZERO = 0;
        DEFAULT_SPACING = Spacing.pack(0, 0, 5);
    }
}
