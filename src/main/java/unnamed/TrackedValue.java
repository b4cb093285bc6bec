/*
 * Pairs a fixed original snapshot with a current snapshot. The current one starts as that same
 * object and can be replaced later.
 */
package unnamed;

public final class TrackedValue {
    public final ValueSnapshot original;
    public ValueSnapshot current;

    public TrackedValue(ValueSnapshot original) {
        this.original = original;
        this.current = original;
    }
}
