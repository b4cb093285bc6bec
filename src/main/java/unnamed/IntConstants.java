/*
 * Exposes one int constant, defaultIndex, which is set to 0 at class load.
 */
package unnamed;

public abstract class IntConstants {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
