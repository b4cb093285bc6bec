/*
 * Four shared ScopedTag instances, one for each combination of state policy (default or null) and
 * flag (false or true). The two scoped tags are built in the static block from
 * StatePolicy.defaultPolicy, after the unscoped ones.
 */
package unnamed;

public abstract class TagConstants {
    public static final ScopedTag SCOPED;
    public static final ScopedTag SCOPED_FLAGGED;
    public static final ScopedTag UNSCOPED = new ScopedTag(null, false);
    public static final ScopedTag UNSCOPED_FLAGGED = new ScopedTag(null, true);

    static {
        StatePolicy statePolicy = StatePolicy.defaultPolicy;
        SCOPED = new ScopedTag(statePolicy, false);
        SCOPED_FLAGGED = new ScopedTag(statePolicy, true);
    }
}
