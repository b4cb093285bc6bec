/*
 * Works out the vertical position and size of one widget from the nodes it is linked to. update
 * either connects the start, end and dimension nodes with fixed offsets, when the widget and its
 * dimension are both resolved, or records what each node waits on, so the size can come from the
 * parent, from the horizontal run through a ratio, or from the gap between two anchors. apply
 * computes the dimension, then start and end, once their inputs are ready; resolveDimension copies
 * a resolved start into the widget, and invalidate and reset clear the nodes.
 */
package unnamed;

public final class VerticalRun extends DependencyRun {
    /**
     * Created in update only while the dimension is unresolved and hasOpposite is set; it then
     * serves as the dependency source when linking the dimension node, and stays null until first
     * created.
     */
    public ChainCallback chainCallback;
    /**
     * A node kept apart from dimensionState: with hasOpposite it is linked to start by
     * widget.spacing, and with anchor 4 it is the node tied to that anchor's target.
     */
    public qx dimension;

    public VerticalRun(Dq widgetRun) {
        super(widgetRun);
    }

    @Override
    public final void apply(LayoutPass layoutPass) {
        qx dependencyNode3 = this.start;
        // When StringHelper.toZeroBased maps the state to 3, apply only calls connectCenter on the
        // widget's top and bottom and resolves nothing else.
        if (StringHelper.toZeroBased(this.state) == 3) {
            Dq widgetRun = this.widget;
            connectCenter(widgetRun.top, widgetRun.bottom, 1);
            return;
        }
        DimensionState dimensionState2 = this.dimensionState;
        // A ready but unresolved behavior-3 dimension is derived first: type 2 takes the parent's
        // resolved vertical dimension times verticalBias, rounded by adding 0.5 and truncating, so
        // a parent of 200 with bias 0.25 gives 50.5 and then 50.
        if (dimensionState2.ready && !dimensionState2.resolved && this.behavior == 3) {
            Dq widgetRun2 = this.widget;
            int i = widgetRun2.type;
            if (i == 2) {
                Dq widgetRun3 = widgetRun2.parent;
                if (widgetRun3 != null) {
                    qx parentDimension = widgetRun3.verticalRun.dimensionState;
                    if (parentDimension.resolved) {
                        dimensionState2.resolve((int) ((parentDimension.value * widgetRun2.verticalBias) + 0.5f));
                    }
                }
            } else if (i == 3) {
                qx horizontalDimension = widgetRun2.horizontalRun.dimensionState;
                if (horizontalDimension.resolved) {
                    int i2 = widgetRun2.dimensionRatioSide;
                    // Sides -1 and 1 divide the horizontal size by dimensionRatio and side 0
                    // multiplies: 300 with ratio 1.5 gives 200 for -1 or 1 and 450 for 0; any
                    // other side resolves to 0.
                    if (i2 == -1) {
                        dimensionState2.resolve((int) ((horizontalDimension.value / widgetRun2.dimensionRatio) + 0.5f));
                    } else if (i2 == 0) {
                        dimensionState2.resolve((int) ((horizontalDimension.value * widgetRun2.dimensionRatio) + 0.5f));
                    } else if (i2 == 1) {
                        dimensionState2.resolve((int) ((horizontalDimension.value / widgetRun2.dimensionRatio) + 0.5f));
                    } else {
                        dimensionState2.resolve(0);
                    }
                }
            }
        }
        qx dependencyNode4 = this.start;
        // Nothing is placed until both ends are ready, and a run whose start, end and dimension
        // are all resolved is left as it is.
        if (!dependencyNode4.ready || !this.end.ready) {
            return;
        }
        if (dependencyNode4.resolved && this.end.resolved && dimensionState2.resolved) {
            return;
        }
        if (!dimensionState2.resolved && this.behavior == 3) {
            Dq widgetRun4 = this.widget;
            // A behavior-3 widget with state 0 outside a chain spans its anchors: each end is its
            // first dependency's value plus its own margin, so 10 with margin 5 and 100 with
            // margin -5 give start 15, end 95, dimension 80. Index 0 is read without a size check,
            // so both lists must be non-empty here.
            if (widgetRun4.state == 0 && !widgetRun4.isInChain()) {
                qx dependencyNode5 = (qx) dependencyNode3.dependencies.get(0);
                qx dependencyNode6 = (qx) this.end.dependencies.get(0);
                int i3 = dependencyNode5.value + this.start.margin;
                int i4 = dependencyNode6.value + this.end.margin;
                this.start.resolve(i3);
                this.end.resolve(i4);
                dimensionState2.resolve(i4 - i3);
                return;
            }
        }
        // For chain type 1 the dimension is the space between the anchors capped at maxValue: 80
        // available with maxValue 60 gives 60, while 50 available gives 50.
        if (!dimensionState2.resolved && this.behavior == 3 && this.chainType == 1 && this.start.dependencies.size() > 0 && this.end.dependencies.size() > 0) {
            qx dependencyNode7 = (qx) this.start.dependencies.get(0);
            qx dependencyNode8 = (qx) this.end.dependencies.get(0);
            int i5 = dependencyNode7.value + this.start.margin;
            int i6 = (dependencyNode8.value + this.end.margin) - i5;
            int i7 = dimensionState2.maxValue;
            if (i6 < i7) {
                dimensionState2.resolve(i6);
            } else {
                dimensionState2.resolve(i7);
            }
        }
        // Placement needs a resolved dimension and at least one dependency on each side.
        if (!dimensionState2.resolved || this.start.dependencies.size() <= 0 || this.end.dependencies.size() <= 0) {
            return;
        }
        qx dependencyNode9 = (qx) this.start.dependencies.get(0);
        qx dependencyNode10 = (qx) this.end.dependencies.get(0);
        int i8 = dependencyNode9.value;
        qx dependencyNode11 = this.start;
        int i9 = dependencyNode11.margin + i8;
        int i10 = dependencyNode10.value;
        qx dependencyNode12 = this.end;
        int i11 = dependencyNode12.margin + i10;
        // The bias starts as widget.chainBias; in the other case the margin-adjusted positions
        // replace the raw values.
        float f = this.widget.chainBias;
        // Both sides anchored to the same node: center without margins
        if (dependencyNode9 == dependencyNode10) {
            f = 0.5f;
        } else {
            i8 = i9;
            i10 = i11;
        }
        // Start is the leftover space times the bias plus the lower position plus 0.5, truncated:
        // positions 15 and 95, dimension 60, bias 0.3 give (80 - 60) * 0.3 + 15.5 = 21.5, so 21.
        dependencyNode11.resolve((int) (((i10 - i8) - dimensionState2.value) * f + (i8 + 0.5f)));
        // End is derived from start, not rounded separately, so end minus start equals the
        // dimension; in the example end is 81.
        this.end.resolve(this.start.value + dimensionState2.value);
    }

    @Override
    public final boolean canResolveDirect() {
        // Only behavior 3 with a non-zero widget type returns false.
        return this.behavior != 3 || this.widget.type == 0;
    }

    @Override
    public final void invalidate() {
        // Unlike reset, invalidate also drops resolvedRun and calls clear on dimensionState; reset
        // only sets dimensionState's resolved flag to false.
        this.resolvedRun = null;
        this.start.clear();
        this.end.clear();
        this.dimension.clear();
        this.dimensionState.clear();
        this.resolved = false;
    }

    public final void reset() {
        this.resolved = false;
        qx dependencyNode = this.start;
        dependencyNode.clear();
        dependencyNode.resolved = false;
        qx dependencyNode2 = this.end;
        dependencyNode2.clear();
        dependencyNode2.resolved = false;
        qx dependencyNode3 = this.dimension;
        dependencyNode3.clear();
        dependencyNode3.resolved = false;
        this.dimensionState.resolved = false;
    }

    @Override
    public final void resolveDimension() {
        qx dependencyNode = this.start;
        if (dependencyNode.resolved) {
            this.widget.resolvedOffset = dependencyNode.value;
        }
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    @Override
    public final void update() {
        boolean z = this.widget.resolved;
        qx dependencyNode6 = this.end;
        qx dependencyNode7 = this.start;
        DimensionState dimensionState2 = this.dimensionState;
        if (z) {
            // A widget already marked resolved supplies its getLength as the dimension before
            // anything else is decided.
            dimensionState2.resolve(this.widget.getLength());
        }
        boolean z2 = dimensionState2.resolved;
        qx dependencyNode8 = this.dimension;
        Dq widgetRun2;
        if (!z2) {
            Dq widgetRun = this.widget;
            // behavior is refreshed only while the dimension is unresolved; on the resolved path
            // the else-if below sees whatever the field already holds.
            this.behavior = widgetRun.dimensionBehaviors[1];
            if (widgetRun.hasOpposite) {
                this.chainCallback = new ChainCallback(this);
            }
            int i = this.behavior;
            if (i != 3) {
                if (i == 4 && (widgetRun2 = this.widget.parent) != null && widgetRun2.dimensionBehaviors[1] == 1) {
                    // Behavior 4 under a parent whose second behavior is 1 takes the parent's
                    // length minus both margins: a parent of 500 with margins 10 and 20 gives 470,
                    // with start linked to the parent's start by 10 and end to its end by -20.
                    int length = widgetRun2.getLength() - this.widget.top.margin() - this.widget.bottom.margin();
                    connect(dependencyNode7, widgetRun2.verticalRun.start, this.widget.top.margin());
                    connect(dependencyNode6, widgetRun2.verticalRun.end, -this.widget.bottom.margin());
                    dimensionState2.resolve(length);
                    return;
                }
                if (this.behavior == 1) {
                    dimensionState2.resolve(this.widget.getLength());
                }
            }
        } else if (this.behavior == 4 && (widgetRun2 = this.widget.parent) != null && widgetRun2.dimensionBehaviors[1] == 1) {
            connect(dependencyNode7, widgetRun2.verticalRun.start, this.widget.top.margin());
            connect(dependencyNode6, widgetRun2.verticalRun.end, -this.widget.bottom.margin());
            return;
        }
        // When both the dimension and the widget are resolved, every branch below uses fixed
        // offsets and returns, so the dependency wiring further down never runs.
        if (dimensionState2.resolved && (widgetRun2 = this.widget).resolved) {
            Anchor[] anchorArr = widgetRun2.anchors;
            Anchor anchor3 = anchorArr[2];
            Anchor anchor4 = anchor3.target;
            if (anchor4 != null && anchorArr[3].target != null) {
                if (widgetRun2.isInChain()) {
                    // Inside a chain the ends only record their margins, the end's negated as
                    // elsewhere in this class.
                    dependencyNode7.margin = this.widget.anchors[2].margin();
                    dependencyNode6.margin = -this.widget.anchors[3].margin();
                } else {
                    qx dependencyNodeTargetOf = targetOf(this.widget.anchors[2]);
                    if (dependencyNodeTargetOf != null) {
                        connect(dependencyNode7, dependencyNodeTargetOf, this.widget.anchors[2].margin());
                    }
                    qx dependencyNodeTargetOf2 = targetOf(this.widget.anchors[3]);
                    if (dependencyNodeTargetOf2 != null) {
                        connect(dependencyNode6, dependencyNodeTargetOf2, -this.widget.anchors[3].margin());
                    }
                    dependencyNode7.valid = true;
                    dependencyNode6.valid = true;
                }
                if (this.widget.hasOpposite) {
                    connect(dependencyNode8, dependencyNode7, this.widget.spacing);
                    return;
                }
                return;
            }
            if (anchor4 != null) {
                // With only anchor 2 targeted, end follows start by the dimension; with only
                // anchor 3, start follows end by its negation, so the known size is kept either
                // way.
                qx dependencyNodeTargetOf3 = targetOf(anchor3);
                if (dependencyNodeTargetOf3 != null) {
                    connect(dependencyNode7, dependencyNodeTargetOf3, this.widget.anchors[2].margin());
                    connect(dependencyNode6, dependencyNode7, dimensionState2.value);
                    if (this.widget.hasOpposite) {
                        connect(dependencyNode8, dependencyNode7, this.widget.spacing);
                        return;
                    }
                    return;
                }
                return;
            }
            Anchor anchor5 = anchorArr[3];
            if (anchor5.target != null) {
                qx dependencyNodeTargetOf4 = targetOf(anchor5);
                if (dependencyNodeTargetOf4 != null) {
                    connect(dependencyNode6, dependencyNodeTargetOf4, -this.widget.anchors[3].margin());
                    connect(dependencyNode7, dependencyNode6, -dimensionState2.value);
                }
                if (this.widget.hasOpposite) {
                    connect(dependencyNode8, dependencyNode7, this.widget.spacing);
                    return;
                }
                return;
            }
            Anchor anchor6 = anchorArr[4];
            if (anchor6.target != null) {
                qx dependencyNodeTargetOf5 = targetOf(anchor6);
                if (dependencyNodeTargetOf5 != null) {
                    connect(dependencyNode8, dependencyNodeTargetOf5, 0);
                    connect(dependencyNode7, dependencyNode8, -this.widget.spacing);
                    connect(dependencyNode6, dependencyNode7, dimensionState2.value);
                    return;
                }
                return;
            }
            // The last fallback links start to the parent's start by getSize, only for a
            // non-ChildHolder with a parent and no target on anchor 7; otherwise nothing is
            // connected.
            if (!(widgetRun2 instanceof ChildHolder) && widgetRun2.parent != null && widgetRun2.getAnchor(7).target == null) {
                Dq widgetRun3 = this.widget;
                connect(dependencyNode7, widgetRun3.parent.verticalRun.start, widgetRun3.getSize());
                connect(dependencyNode6, dependencyNode7, dimensionState2.value);
                if (this.widget.hasOpposite) {
                    connect(dependencyNode8, dependencyNode7, this.widget.spacing);
                    return;
                }
                return;
            }
            return;
        }
        // An unknown behavior-3 size waits on another dimension node: type 2 on the parent's
        // vertical one, type 3 outside a chain with state other than 3 on the horizontal one. The
        // links go both ways, and start and end are listed as dependents.
        if (!dimensionState2.resolved && this.behavior == 3) {
            Dq widgetRun4 = this.widget;
            int i2 = widgetRun4.type;
            if (i2 == 2) {
                Dq widgetRun5 = widgetRun4.parent;
                if (widgetRun5 != null) {
                    qx parentDimension = widgetRun5.verticalRun.dimensionState;
                    dimensionState2.dependencies.add(parentDimension);
                    parentDimension.dependents.add(dimensionState2);
                    dimensionState2.valid = true;
                    dimensionState2.dependents.add(dependencyNode7);
                    dimensionState2.dependents.add(dependencyNode6);
                }
            } else if (i2 == 3 && !widgetRun4.isInChain()) {
                Dq widgetRun5 = this.widget;
                if (widgetRun5.state != 3) {
                    qx horizontalDimension = widgetRun5.horizontalRun.dimensionState;
                    dimensionState2.dependencies.add(horizontalDimension);
                    horizontalDimension.dependents.add(dimensionState2);
                    dimensionState2.valid = true;
                    dimensionState2.dependents.add(dependencyNode7);
                    dimensionState2.dependents.add(dependencyNode6);
                }
            }
        } else {
            // When the dimension is resolved or behavior is not 3, this run itself becomes a
            // dependent of dimensionState.
            dimensionState2.addDependent(this);
        }
        Dq widgetRun6 = this.widget;
        Anchor[] anchorArr2 = widgetRun6.anchors;
        Anchor anchor7 = anchorArr2[2];
        Anchor anchor8 = anchor7.target;
        if (anchor8 != null && anchorArr2[3].target != null) {
            if (widgetRun6.isInChain()) {
                dependencyNode7.margin = this.widget.anchors[2].margin();
                dependencyNode6.margin = -this.widget.anchors[3].margin();
            } else {
                qx dependencyNodeTargetOf6 = targetOf(this.widget.anchors[2]);
                qx dependencyNodeTargetOf7 = targetOf(this.widget.anchors[3]);
                // These targetOf results get none of the null checks the other branches make, so
                // both anchors' targets must map to nodes here.
                dependencyNodeTargetOf6.addDependent(this);
                dependencyNodeTargetOf7.addDependent(this);
                this.state = 4;
            }
            if (this.widget.hasOpposite) {
                // chainCallback is only created when the dimension started unresolved, so
                // otherwise it holds what an earlier call left, or null.
                connectWithDependency(dependencyNode8, dependencyNode7, 1, this.chainCallback);
            }
        } else if (anchor8 != null) {
            qx dependencyNodeTargetOf8 = targetOf(anchor7);
            if (dependencyNodeTargetOf8 != null) {
                connect(dependencyNode7, dependencyNodeTargetOf8, this.widget.anchors[2].margin());
                connectWithDependency(dependencyNode6, dependencyNode7, 1, dimensionState2);
                if (this.widget.hasOpposite) {
                    connectWithDependency(dependencyNode8, dependencyNode7, 1, this.chainCallback);
                }
                // With a positive dimensionRatio and the horizontal run also under behavior 3, the
                // vertical dimension depends on the horizontal one and records this run as its
                // run.
                if (this.behavior == 3) {
                    Dq widgetRun7 = this.widget;
                    if (widgetRun7.dimensionRatio > 0.0f) {
                        DependencyRun dependencyRun2 = widgetRun7.horizontalRun;
                        if (dependencyRun2.behavior == 3) {
                            dependencyRun2.dimensionState.dependents.add(dimensionState2);
                            dimensionState2.dependencies.add(this.widget.horizontalRun.dimensionState);
                            dimensionState2.run = this;
                        }
                    }
                }
            }
        } else {
            Anchor anchor9 = anchorArr2[3];
            if (anchor9.target != null) {
                qx dependencyNodeTargetOf9 = targetOf(anchor9);
                if (dependencyNodeTargetOf9 != null) {
                    connect(dependencyNode6, dependencyNodeTargetOf9, -this.widget.anchors[3].margin());
                    // Where the fixed-size path linked start to end by the negated known size,
                    // this link passes -1 and dimensionState, leaving the amount to the unresolved
                    // dimension.
                    connectWithDependency(dependencyNode7, dependencyNode6, -1, dimensionState2);
                    if (this.widget.hasOpposite) {
                        connectWithDependency(dependencyNode8, dependencyNode7, 1, this.chainCallback);
                    }
                }
            } else {
                Anchor anchor10 = anchorArr2[4];
                if (anchor10.target != null) {
                    qx dependencyNodeTargetOf10 = targetOf(anchor10);
                    if (dependencyNodeTargetOf10 != null) {
                        connect(dependencyNode8, dependencyNodeTargetOf10, 0);
                        connectWithDependency(dependencyNode7, dependencyNode8, -1, this.chainCallback);
                        connectWithDependency(dependencyNode6, dependencyNode7, 1, dimensionState2);
                    }
                } else if (!(widgetRun6 instanceof ChildHolder) && (widgetRun6.parent != null)) {
                    connect(dependencyNode7, widgetRun6.parent.verticalRun.start, widgetRun6.getSize());
                    connectWithDependency(dependencyNode6, dependencyNode7, 1, dimensionState2);
                    if (this.widget.hasOpposite) {
                        connectWithDependency(dependencyNode8, dependencyNode7, 1, this.chainCallback);
                    }
                    if (this.behavior == 3) {
                        Dq widgetRun8 = this.widget;
                        if (widgetRun8.dimensionRatio > 0.0f) {
                            DependencyRun dependencyRun3 = widgetRun8.horizontalRun;
                            if (dependencyRun3.behavior == 3) {
                                dependencyRun3.dimensionState.dependents.add(dimensionState2);
                                dimensionState2.dependencies.add(this.widget.horizontalRun.dimensionState);
                                dimensionState2.run = this;
                            }
                        }
                    }
                }
            }
        }
        // Only a dimension with no dependencies is marked ready here; one that waits on another
        // node keeps its ready flag unchanged.
        if (dimensionState2.dependencies.size() == 0) {
            dimensionState2.ready = true;
        }
    }
}
