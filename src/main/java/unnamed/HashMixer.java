package unnamed;

/** Hash steps R8 outlined from data classes: (acc + hash(value)) * multiplier. */
public abstract class HashMixer {
    public static int mixInt(int value, int acc, int m) { return (acc + value) * m; }
    public static int mixLong(int acc, long value, int m) { return (acc + Long.hashCode(value)) * m; }
}
