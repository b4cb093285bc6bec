package unnamed;

/** Hash steps R8 outlined from data classes: (acc + hash(value)) * multiplier. */
public abstract class HashCodes {
    public static int combine(int acc, int m, Object value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    public static int mix(int acc, int m, boolean value) { return (acc + Boolean.hashCode(value)) * m; }
    public static int mixBoolean(int acc, int m, boolean value) { return (acc + Boolean.hashCode(value)) * m; }
}
