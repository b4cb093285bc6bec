/*
 * Mutable holder for one boolean flag and one long value, with no logic.
 */
package unnamed;

public final class FlagValueHolder {
    public boolean flag;
    public long value;
}
