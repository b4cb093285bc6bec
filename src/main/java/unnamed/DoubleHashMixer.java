package unnamed;

/** Hash step R8 outlined from data classes: (acc + Double.hashCode(value)) * multiplier. */
public abstract class DoubleHashMixer {
    public static int mixDouble(int acc, int m, double value) { return (acc + Double.hashCode(value)) * m; }
}
