/*
 * Static helpers for hand-written hashCode and toString. Each hash step adds one value's hash to a
 * running accumulator and multiplies by m, so chaining steps builds a polynomial hash. The text
 * steps append a number to a prefix. Several names share one formula and give identical results.
 */
package unnamed;

/**
 * More of the app's shared hashCode/toString steps (R8 outlined them): a hash step folds one field
 * into the running hash as (acc + hash(value)) * multiplier; the text steps put a number after a prefix.
 */
public abstract class HttpStatusFormatter {
    /**
     * Example: acc 0, m 31, value true gives (0 + 1231) * 31 = 38161, since Boolean.hashCode(true)
     * is 1231.
     */
    public static int addBoolean(int acc, int m, boolean value) { return (acc + Boolean.hashCode(value)) * m; }
    /**
     * Double.hashCode folds the value's 64 bits into 32, so 0.0 and -0.0 give different steps.
     */
    public static int mixDouble(int acc, int m, double value) { return (acc + Double.hashCode(value)) * m; }
    public static int hashCombineDouble(int acc, int m, double value) { return (acc + Double.hashCode(value)) * m; }
    public static int hashWithDouble(int acc, int m, double value) { return (acc + Double.hashCode(value)) * m; }
    /**
     * A null value adds 0. The int arithmetic wraps silently on overflow.
     */
    public static int combineString(int acc, int m, String value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int hashString(int acc, int m, String value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int mixHash(int acc, int m, String value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int mixString(int acc, int m, String value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    /**
     * The Object steps take the value first and acc, m after, unlike the typed steps above.
     */
    public static int combine(Object value, int acc, int m) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int combineList(Object value, int acc, int m) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int hashList(Object value, int acc, int m) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int hashWith(Object value, int acc, int m) { return (acc + (value == null ? 0 : value.hashCode())) * m; }

    /**
     * Plain concatenation prints the int in decimal: format(404, "code ") gives "code 404".
     */
    public static String format(int value, String prefix) { return prefix + value; }
    public static String concat(int value, String prefix) { return prefix + value; }
    /**
     * A byte prints as a signed decimal, so (byte) 0xFF appears as -1 after the prefix.
     */
    public static String formatByte(byte value, String prefix) { return prefix + value; }
}
