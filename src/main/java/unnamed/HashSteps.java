package unnamed;

/** Hash step R8 outlined from data classes: (acc + value) * multiplier. */
public abstract class HashSteps {
    public static int addInt(int value, int acc, int m) { return (acc + value) * m; }
}
