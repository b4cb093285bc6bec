/*
 * Focus node that returns itself as its parent data, ignoring both arguments.
 */
package unnamed;

public final class ObservableNode extends FocusNode implements ParentDataProvider {
    public NodeOwner owner;
    public boolean attached;

    @Override
    public final Object identity(Density density, Object foldedParent) {
        return this;
    }
}
