/*
 * Holds one float constant whose value is given as raw IEEE 754 bits.
 */
package unnamed;

public abstract class FloatConstants {
    public static final float HALF_VALUE = Float.intBitsToFloat(1056964608);
}
