/*
 * LayoutElement subclass with a shared DEFAULT_ROW instance built from 0, 1, 1. Its render casts
 * object slot 0 of the scope to RecomposeScope, which throws if the slot holds another type.
 */
package unnamed;

public final class PassThroughElement extends LayoutElement {
    public static final PassThroughElement DEFAULT_ROW = new PassThroughElement(0, 1, 1);

    public PassThroughElement(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.LayoutElement
    public final void render(LayoutScope LayoutScope, NodeApplier Modifier, SlotEditor IntSize, RememberTracker RenderContext) {
        RecomposeScope scope = (RecomposeScope) LayoutScope.getObject(0);
        RenderContext.getClass();
    }
}
