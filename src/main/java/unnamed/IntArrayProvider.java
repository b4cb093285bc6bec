package unnamed;

/**
 * A provider of a primitive int array.
 */
public interface IntArrayProvider {
    /**
     * Implementations expose an int array and a size as separate calls.
     */
    public abstract int[] getIndices();
    public abstract int getSize();
}
