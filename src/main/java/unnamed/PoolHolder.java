/*
 * Holds one static OaidHolderType instance, created once when the class loads.
 */
package unnamed;

public abstract class PoolHolder {
    public static final OaidHolderType pool = new OaidHolderType(24);
}
