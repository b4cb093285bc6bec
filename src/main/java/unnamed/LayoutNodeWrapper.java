/*
 * Acts as the innermost coordinator of a layout node. It draws the node's placed children in z
 * order, with an optional outline of the layout bounds, and hit-tests them from top to bottom.
 * Measuring runs the node's measure policy over its children, and intrinsic queries forward to the
 * node's intrinsics policy. Alignment-line queries go to an AlignmentDelegate when one exists, and
 * otherwise lay out the children and read the collected values. Its inner node is a TailNode that
 * points back to this coordinator.
 */
package unnamed;

public final class LayoutNodeWrapper extends NodeCoordinator {
    /**
     * Shared paint for the layout-bounds outline: red with a stroke width of 1, built once when
     * the class loads.
     */
    public static final DrawScope layoutBoundsPaint;
    public final TailNode measureDelegate;
    public AlignmentDelegate alignmentDelegate;

    static {
        DrawScope paint = ComposeUtils.createPaint();
        int unspecified = Color2.Unspecified;
        paint.setColor(Color2.Red);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public LayoutNodeWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        TailNode tailNode = new TailNode();
        // The tail node starts with an empty aggregate child kind set and is linked back to this
        // coordinator; getInnerNode returns it.
        tailNode.aggregateChildKindSet = 0;
        this.measureDelegate = tailNode;
        tailNode.coordinator = this;
        // An alignment delegate exists from the start only when the node has a lookahead root;
        // ensureAlignmentDelegate creates one later on demand, and without one
        // calculateAlignmentLine lays out the children itself.
        this.alignmentDelegate = layoutNode.lookaheadRoot != null ? new AlignmentDelegate(this) : null;
    }

    @Override // unnamed.NodeCoordinator
    public final void drawContent(CanvasLike canvas, RenderNodeHandle bounds) {
        LayoutNode layoutNode = this.layoutNode;
        Owner layoutNodeOwner = OwnerLookup.requireOwner(layoutNode);
        // Children are drawn in z-sorted order, so later ones paint over earlier ones; unplaced
        // children are skipped.
        NodeArray nodeArrayX = layoutNode.getZSortedChildren();
        int i = nodeArrayX.size;
        if (i > 0) {
            Object[] children = nodeArrayX.content;
            int i2 = 0;
            do {
                LayoutNode child = (LayoutNode) children[i2];
                if (child.isPlaced()) {
                    child.draw(canvas, bounds);
                }
                i2++;
            } while (i2 < i);
        }
        if (((HostView) layoutNodeOwner).getShowLayoutBounds()) {
            long size = this.measuredSize;
            // Width sits in the high 32 bits of measuredSize and height in the low 32. The rect is
            // inset by half a pixel so the 1-pixel stroke stays inside; for example, 100 by 40
            // draws from (0.5, 0.5) to (99.5, 39.5).
            canvas.drawRect(0.5f, 0.5f, ((int) (size >> 32)) - 0.5f, ((int) (size & 4294967295L)) - 0.5f, layoutBoundsPaint);
        }
    }

    @Override // unnamed.NodeCoordinator
    public final FocusNode getInnerNode() {
        return this.measureDelegate;
    }

    @Override // unnamed.NodeCoordinator
    public final void hitTestNodes(OaidHolderType oaidHolderType, long position, HitTestResult hitTestResult, int isInLayer, boolean isTouchEvent) {
        LayoutNode layoutNode = this.layoutNode;
        boolean shouldHitTestChildren;
        // Type 4 always tests children; every other type skips them when the node's collapsed
        // semantics has clearingSemantics set.
        switch (oaidHolderType.type) {
            case 4:
                shouldHitTestChildren = true;
                break;
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiverW = layoutNode.getCollapsedSemantics();
                shouldHitTestChildren = !(semanticsPropertyReceiverW != null && semanticsPropertyReceiverW.clearingSemantics);
                break;
        }
        boolean hitChildren;
        if (shouldHitTestChildren) {
            if (!isPointerInBounds(position)) {
                // A pointer outside the bounds still reaches the children only when isInLayer is 1
                // and its distance to the minimum touch target is finite. Clearing the sign bit
                // and comparing with the bit pattern of infinity rejects infinite and NaN
                // distances. Such children are then tested with isTouchEvent false.
                if (isInLayer != 1 || (Float.floatToRawIntBits(distanceInMinimumTouchTarget(position, minimumTouchTargetSize())) & Integer.MAX_VALUE) >= 2139095040) {
                    hitChildren = false;
                } else {
                    isTouchEvent = false;
                    hitChildren = true;
                }
            } else {
                hitChildren = true;
            }
        } else {
            hitChildren = false;
        }
        if (hitChildren) {
            // hitDepth is saved here and restored after the loop, so depth changes made while
            // testing children do not leak to the caller.
            int iSave = hitTestResult.hitDepth;
            NodeArray nodeArrayX = layoutNode.getZSortedChildren();
            Object[] children = nodeArrayX.content;
            childLoop:
            for (int i2 = nodeArrayX.size - 1; i2 >= 0; i2--) {
                LayoutNode layoutNode2 = (LayoutNode) children[i2];
                if (layoutNode2.isPlaced()) {
                    switch (oaidHolderType.type) {
                        case 4:
                            layoutNode2.hitTest(position, hitTestResult, isInLayer, isTouchEvent);
                            break;
                        default:
                            NodeChain nodeChain = layoutNode2.nodes;
                            // Other types enter the child through its outer coordinator with
                            // SemanticsSource, convert the position into the child's space and
                            // pass 1 for isInLayer.
                            nodeChain.outerCoordinator.hitTest(NodeCoordinator.SemanticsSource, nodeChain.outerCoordinator.fromParentPosition(position), hitTestResult, 1, isTouchEvent);
                            break;
                    }
                    long jA = hitTestResult.findBestHitDistance();
                    // A best hit with a negative first component, flag bit 1 set and bit 2 clear
                    // ends the sibling loop, unless a pointer-input node inside that child asks to
                    // share input with its siblings.
                    if (ComposeUtils.unpackFirstFloat(jA) < 0.0f && ComposeUtils.isBitSet1(jA) && !ComposeUtils.isBitSet2(jA)) {
                        NodeCoordinator coordinator = layoutNode2.nodes.outerCoordinator;
                        coordinator.getClass();
                        // Kind mask 16 is the same bit checked on kindSet below when looking for
                        // PointerInputNode instances; a missing or detached head node ends the
                        // loop.
                        FocusNode focusNodeBt = coordinator.headNode(NodeKinds.of(16));
                        if (focusNodeBt == null || !focusNodeBt.attached) {
                            break;
                        }
                        if (!focusNodeBt.node.attached) {
                            Checks.illegalState("visitLocalDescendants called on an unattached node");
                        }
                        FocusNode head = focusNodeBt.node;
                        if ((head.aggregateChildKindSet & 16) != 0) {
                            // Follows the node chain through child links; each node with bit 16 is
                            // searched together with its delegates depth first, with nodeArray as
                            // the stack.
                            for (; head != null; head = head.child) {
                                if ((head.kindSet & 16) != 0) {
                                    FocusNode current = head;
                                    NodeArray nodeArray = null;
                                    while (current != null) {
                                        if (current instanceof PointerInputNode) {
                                            if (((PointerInputNode) current).sharePointerInputWithSiblings()) {
                                                // accept the hits so far and keep testing the siblings below
                                                hitTestResult.hitDepth = hitTestResult.values.size - 1;
                                                continue childLoop;
                                            }
                                        } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingNode) {
                                            // One matching delegate replaces current directly
                                            // without allocating; a second match moves current and
                                            // the new node onto a 16-slot array created only at
                                            // that point.
                                            int count = 0;
                                            for (FocusNode focusNode = ((DelegatingNode) current).delegate; focusNode != null; focusNode = focusNode.child) {
                                                if ((focusNode.kindSet & 16) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        current = focusNode;
                                                    } else {
                                                        if (nodeArray == null) {
                                                            nodeArray = new NodeArray(new FocusNode[16]);
                                                        }
                                                        if (current != null) {
                                                            nodeArray.add(current);
                                                            current = null;
                                                        }
                                                        nodeArray.add(focusNode);
                                                    }
                                                }
                                            }
                                            // With exactly one match the search continues at that
                                            // node; otherwise the next node comes off the stack.
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        current = AtomicNodeBase.pop(nodeArray);
                                    }
                                }
                            }
                        }
                        // No node in the hit child shares input, so the remaining siblings below
                        // it are not tested.
                        break;
                    }
                }
            }
            hitTestResult.hitDepth = iSave;
            return;
        }
    }

    @Override // unnamed.NodeCoordinator
    public final void drawWithLayer(long j, float f, RenderNodeHandle graphicsLayer) {
        // Places this coordinator with the given layer; unless placing is shallow, the node's
        // measure pass delegate is told that the node was placed.
        placeSelf(j, f, null, graphicsLayer);
        if (this.shallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override // unnamed.NodeCoordinator
    public final void drawWithPaint(long j, float f, Function1 hl) {
        // Works like drawWithLayer, but with a layer block instead of a layer.
        placeSelf(j, f, hl, null);
        if (this.shallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override // unnamed.NodeCoordinator
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        AlignmentDelegate aq = this.alignmentDelegate;
        if (aq != null) {
            return aq.calculateAlignmentLine(alignmentLine);
        }
        MeasurePassDelegate passDelegate = this.layoutNode.layoutDelegate.measurePassDelegate;
        boolean z = passDelegate.duringAlignmentQuery;
        Controller2 controller2 = passDelegate.alignmentLines;
        // Outside an alignment query, records whether the line was read during measuring or during
        // layout; a read during measurement while the lines are dirty marks a layout pending for
        // alignment.
        if (!z) {
            if (passDelegate.delegate.layoutState == NodeState.Measuring) {
                controller2.usedDuringParentMeasurement = true;
                if (controller2.dirty) {
                    passDelegate.layoutPending = true;
                    passDelegate.layoutPendingForAlignment = true;
                }
            } else {
                controller2.usedDuringParentLayout = true;
            }
        }
        // placingForAlignment is set only for this layout of the children and cleared afterwards;
        // the line is then read from the collected values, and a line with no value gives
        // Integer.MIN_VALUE.
        passDelegate.getInnerCoordinator().placingForAlignment = true;
        passDelegate.layoutChildren();
        passDelegate.getInnerCoordinator().placingForAlignment = false;
        Integer num = (Integer) controller2.values.get(alignmentLine);
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override // unnamed.NodeCoordinator
    public final void ensureAlignmentDelegate() {
        if (this.alignmentDelegate == null) {
            this.alignmentDelegate = new AlignmentDelegate(this);
        }
    }

    @Override // unnamed.NodeCoordinator
    public final AlignmentProvider getAlignmentDelegate() {
        return this.alignmentDelegate;
    }

    @Override // unnamed.NodeCoordinator
    public final int maxIntrinsicHeight(int i) {
        // Intrinsic queries go to the measure policy taken from the node's intrinsics policy, with
        // the outer coordinator as scope and the node's child measurables; the other three
        // intrinsic methods work the same way.
        DataStore dataStoreT = this.layoutNode.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy intrinsicMeasurePolicyG = dataStoreT.getMeasurePolicy();
        LayoutNode layoutNode = (LayoutNode) dataStoreT.layoutNode;
        return intrinsicMeasurePolicyG.maxIntrinsicHeight(layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override // unnamed.NodeCoordinator
    public final int maxIntrinsicWidth(int i) {
        DataStore dataStoreT = this.layoutNode.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy intrinsicMeasurePolicyG = dataStoreT.getMeasurePolicy();
        LayoutNode layoutNode = (LayoutNode) dataStoreT.layoutNode;
        return intrinsicMeasurePolicyG.maxIntrinsicWidth(layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override // unnamed.NodeCoordinator
    public final int minIntrinsicHeight(int i) {
        DataStore dataStoreT = this.layoutNode.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy intrinsicMeasurePolicyG = dataStoreT.getMeasurePolicy();
        LayoutNode layoutNode = (LayoutNode) dataStoreT.layoutNode;
        return intrinsicMeasurePolicyG.minIntrinsicHeight(layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override // unnamed.NodeCoordinator
    public final int minIntrinsicWidth(int i) {
        DataStore dataStoreT = this.layoutNode.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy intrinsicMeasurePolicyG = dataStoreT.getMeasurePolicy();
        LayoutNode layoutNode = (LayoutNode) dataStoreT.layoutNode;
        return intrinsicMeasurePolicyG.minIntrinsicWidth(layoutNode.nodes.outerCoordinator, layoutNode.childMeasurables(), i);
    }

    @Override // unnamed.NodeCoordinator
    public final Placeable measure(long j) {
        // Stores the constraints, resets each child's measuredByParent to NotUsed before the
        // measure policy runs, stores the policy's result and calls onMeasured; the coordinator
        // itself is returned as the Placeable.
        updateConstraints(j);
        LayoutNode layoutNode = this.layoutNode;
        NodeArray nodeArrayY = layoutNode.getChildren();
        Object[] objArr = nodeArrayY.content;
        int i = nodeArrayY.size;
        for (int i2 = 0; i2 < i; i2++) {
            ((LayoutNode) objArr[i2]).layoutDelegate.measurePassDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), j));
        onMeasured();
        return this;
    }
}
