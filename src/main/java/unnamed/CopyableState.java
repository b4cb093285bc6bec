/*
 * A concrete StateBase that is built either empty or from another StateBase through the super
 * constructor.
 */
package unnamed;

public final class CopyableState extends StateBase {
    public CopyableState() {
    }

    public CopyableState(StateBase other) {
        super(other);
    }
}
