/*
 * Holds one float constant, set to zero when the class loads.
 */
package unnamed;

public abstract class FloatDefaults {
    public static final float DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
