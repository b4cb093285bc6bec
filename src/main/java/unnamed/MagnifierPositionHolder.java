/*
 * Holds one static semantics property key, named MagnifierPositionInRoot, for every user to share.
 */
package unnamed;

public abstract class MagnifierPositionHolder {
    public static final SemanticsPropertyAccessor MAGNIFIER_POSITION_IN_ROOT = new SemanticsPropertyAccessor("MagnifierPositionInRoot");
}
