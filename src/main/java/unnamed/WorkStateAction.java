/*
 * Two-argument lambda over a SubcomposeLayoutHolder whose flag selects one of three updates
 * applied to a LayoutNode. Flag 0 stores a composition parent in the holder's state. Flag 1
 * installs a measure policy built from a content block. Any other flag attaches the holder to the
 * node's subcomposition state and applies the holder's slot policy. Flags 0 and 1 read the
 * holder's state, which the attach branch sets.
 */
package unnamed;

public final class WorkStateAction extends ArityLambda implements SuspendFunction2 {
    public final int $$flag;
    public final SubcomposeLayoutHolder $measurable;

    public WorkStateAction(SubcomposeLayoutHolder holder, int i) {
        super(2);
        this.$$flag = i;
        this.$measurable = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$flag) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                CompositionParent parent = (CompositionParent) obj2;
                SubcompositionsState state = this.$measurable.getState();
                // The node argument is unused here; only the holder's state records the parent.
                state.compositionParent = parent;
                return Unit.INSTANCE;
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                SuspendFunction2 block = (SuspendFunction2) obj2;
                SubcompositionsState state2 = this.$measurable.getState();
                // Wraps the block together with the state and its intrinsics message, replacing
                // the node's current measure policy.
                layoutNode2.setMeasurePolicy(new SubcomposeMeasurePolicy(state2, block, state2.intrinsicsMessage));
                return Unit.INSTANCE;
            default:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                SubcomposeLayoutHolder holderArg = (SubcomposeLayoutHolder) obj2;
                SubcompositionsState nodeState = layoutNode3.subcompositionsState;
                SubcomposeLayoutHolder holder = this.$measurable;
                // The node's state is created lazily with the holder's policy on first attach. A
                // node that already has state keeps it, and the holder then adopts that state.
                if (nodeState == null) {
                    nodeState = new SubcompositionsState(layoutNode3, holder.slotPolicy);
                    layoutNode3.subcompositionsState = nodeState;
                }
                holder.state = nodeState;
                holder.getState().ensureConsistent();
                SubcompositionsState current = holder.getState();
                SlotReusePolicy currentPolicy = current.slotPolicy;
                SlotReusePolicy newPolicy = holder.slotPolicy;
                // Policies are compared by reference. A different policy replaces the old one,
                // marks the nodes as not reused and requests a remeasure of the root; the same
                // reference skips all three steps.
                if (currentPolicy != newPolicy) {
                    current.slotPolicy = newPolicy;
                    current.markNodesReused(false);
                    LayoutNode.requestRemeasure(current.root, false, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
