package unnamed;

/** Hash steps R8 outlined from data classes: (acc + hash(value)) * multiplier. */
public abstract class HashHelper {
    public static int hashLong(int acc, long value, int m) { return (acc + Long.hashCode(value)) * m; }
    public static int hashInt(int value, int acc, int m) { return (acc + value) * m; }
}
