/*
 * Runs one of three layout steps for a MeasureDelegate as a no-argument function, chosen by the
 * phase given at construction. Phase 0 places the node's children and reconciles which of them
 * were placed. Phase 1 re-measures the outer coordinator. Any other phase re-places it at the
 * position, z-index and layer the delegate recorded earlier, so each step depends on state left by
 * earlier passes.
 */
package unnamed;

public final class NodeLayoutLambda extends ArityLambda implements Function0 {
    public final int phase;
    public final MeasureDelegate owner;

    public NodeLayoutLambda(MeasureDelegate owner, int i) {
        super(0);
        this.phase = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.phase) {
            case 0:
                MeasureDelegate nodeCoordinator = this.owner;
                NodeLayoutState layoutNodeAction = nodeCoordinator.layoutDelegate;
                layoutNodeAction.nextChildPlaceOrder = 0;
                NodeArray children = layoutNodeAction.node.children();
                Object[] nodes = children.items;
                int nodeCount = children.size;
                for (int i = 0; i < nodeCount; i++) {
                    MeasureDelegate nodeCoord = ((LayoutNode) nodes[i]).layoutDelegate.measureDelegate;
                    nodeCoord.previousPlaceOrder = nodeCoord.placeOrder;
                    // Integer.MAX_VALUE marks a child as not yet placed in this pass; the older
                    // order is kept in previousPlaceOrder for the comparison after placeChildren.
                    nodeCoord.placeOrder = Integer.MAX_VALUE;
                    nodeCoord.placedByParent = false;
                    // Only the InLayoutBlock usage is cleared; other measuredByParent values carry
                    // over.
                    if (nodeCoord.measuredByParent == ParentUsage.InLayoutBlock) {
                        nodeCoord.measuredByParent = ParentUsage.NotUsed;
                    }
                }
                NodeLayoutState rootNode = nodeCoordinator.layoutDelegate;
                NodeArray treeNode = rootNode.node.children();
                Object[] rootNodes = treeNode.items;
                int rootNodeCount = treeNode.size;
                for (int i = 0; i < rootNodeCount; i++) {
                    ((LayoutNode) rootNodes[i]).layoutDelegate.measureDelegate.alignmentLines.usedInLayout = false;
                }
                // Placement runs only after every child was reset, so a child still at
                // Integer.MAX_VALUE afterwards was not placed by the parent this time.
                nodeCoordinator.innerCoordinator().measureResult().placeChildren();
                LayoutNode layoutNode = rootNode.node;
                NodeArray layoutChildren = layoutNode.children();
                Object[] layoutNodes = layoutChildren.items;
                int layoutNodeCount = layoutChildren.size;
                for (int i = 0; i < layoutNodeCount; i++) {
                    LayoutNode child = (LayoutNode) layoutNodes[i];
                    // A changed order, say 2 before and 0 now, or 2 before and Integer.MAX_VALUE
                    // now, invalidates the parent's z-order and layer; an unchanged order skips
                    // both.
                    if (child.layoutDelegate.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                        layoutNode.invalidateZOrder();
                        layoutNode.invalidateLayer();
                        // A child left at Integer.MAX_VALUE was skipped by placeChildren, so it
                        // and its subtree are marked not placed, including its lookahead pass when
                        // hasLookahead is set.
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            NodeLayoutState layoutNodeWrapper = child.layoutDelegate;
                            if (layoutNodeWrapper.hasLookahead) {
                                LookaheadPass placeable = layoutNodeWrapper.lookaheadPass;
                                Intrinsics.o(placeable);
                                placeable.markNotPlaced(false);
                            }
                            layoutNodeWrapper.measureDelegate.markSubtreeNotPlaced();
                        }
                    }
                }
                NodeArray layoutChildrenFinal = layoutNode.children();
                Object[] finalNodes = layoutChildrenFinal.items;
                int finalChildrenCount = layoutChildrenFinal.size;
                // Copying usedInLayout into previousUsedInLayout after placement keeps this pass's
                // value for comparison in the next one.
                for (int i = 0; i < finalChildrenCount; i++) {
                    Controller2 cachedNode = ((LayoutNode) finalNodes[i]).layoutDelegate.measureDelegate.alignmentLines;
                    cachedNode.previousUsedInLayout = cachedNode.usedInLayout;
                }
                return Unit.a;
            case 1:
                MeasureDelegate nodeCoordinatorFinal = this.owner;
                // Re-measures with lastConstraints, the constraints kept on the delegate, instead
                // of taking new ones.
                nodeCoordinatorFinal.layoutDelegate.outerCoordinator().measure(nodeCoordinatorFinal.lastConstraints);
                return Unit.a;
            default:
                MeasureDelegate nodeCoordinatorFinalThree = this.owner;
                LookaheadDelegate lookaheadDelegateFinal = nodeCoordinatorFinalThree.layoutDelegate.outerCoordinator().lookahead;
                // Prefers the lookahead delegate's placement scope and falls back to the host
                // view's scope when there is no lookahead or it has none.
                PlaceScope placementScopeFinal = lookaheadDelegateFinal != null ? lookaheadDelegateFinal.placementScope : null;
                if (placementScopeFinal == null) {
                    placementScopeFinal = ((HostView) NodeOwners.requireOwner(nodeCoordinatorFinalThree.layoutDelegate.node)).getPlacementScope();
                }
                PlaceScope scope = placementScopeFinal;
                Function1 layerBlock = nodeCoordinatorFinalThree.lastLayerBlock;
                RenderNodeHandle graphicsLayer = nodeCoordinatorFinalThree.lastLayer;
                // Three forms are tried in order: a recorded graphics layer wins, then plain
                // placement when there is no layer block, else placement with the layer block.
                // Each form begins placement in the scope and adds the coordinator's offset to
                // lastPosition through PackedIntPair.plus.
                if (graphicsLayer != null) {
                    OuterCoordinator nc = nodeCoordinatorFinalThree.layoutDelegate.outerCoordinator();
                    long position = nodeCoordinatorFinalThree.lastPosition;
                    float zIndex = nodeCoordinatorFinalThree.lastZIndex;
                    scope.getClass();
                    PlaceScope.beginPlacement(scope, nc);
                    nc.placeWithLayer(PackedIntPair.plus(position, nc.offset), zIndex, graphicsLayer);
                } else if (layerBlock == null) {
                    Placeable wrapper = nodeCoordinatorFinalThree.layoutDelegate.outerCoordinator();
                    long posGraphicsLayer = nodeCoordinatorFinalThree.lastPosition;
                    float zIndexGraphicsLayer = nodeCoordinatorFinalThree.lastZIndex;
                    scope.getClass();
                    PlaceScope.beginPlacement(scope, wrapper);
                    wrapper.placeAt(PackedIntPair.plus(posGraphicsLayer, wrapper.offset), zIndexGraphicsLayer, null);
                } else {
                    Placeable wrapperGraphicsLayer = nodeCoordinatorFinalThree.layoutDelegate.outerCoordinator();
                    long posGraphicsLayer2 = nodeCoordinatorFinalThree.lastPosition;
                    float zIndexGraphicsLayer2 = nodeCoordinatorFinalThree.lastZIndex;
                    scope.getClass();
                    PlaceScope.beginPlacement(scope, wrapperGraphicsLayer);
                    wrapperGraphicsLayer.placeAt(PackedIntPair.plus(posGraphicsLayer2, wrapperGraphicsLayer.offset), zIndexGraphicsLayer2, layerBlock);
                }
                return Unit.a;
        }
    }
}
