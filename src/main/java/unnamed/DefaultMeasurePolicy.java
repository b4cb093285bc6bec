/*
 * A layout element whose render step only casts the first provided argument to RecomposeScope and
 * dereferences the state tracker, so it throws if either does not fit; DEFAULT is one shared
 * instance built with 0, 1, 1.
 */
package unnamed;

public final class DefaultMeasurePolicy extends LayoutElement {
    public static final DefaultMeasurePolicy DEFAULT = new DefaultMeasurePolicy(0, 1, 1);

    @Override // unnamed.LayoutElement
    public final void render(ArgumentProvider provider, NodeBuilder builder, ComposeBuilder composeBuilder, StateTracker state) {
        RecomposeScope recomposeScope = (RecomposeScope) provider.get(0);
        state.getClass();
    }

    public DefaultMeasurePolicy(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
