/*
 * Combines a pointer-input delegate, focus tracking and an inset-derived packed size in one
 * delegating node. The constructor builds the delegate from a NodeLambda bound to this node,
 * registers it and keeps a handle to it. forwardMeasure and forwardDetach pass straight through
 * that handle, while updateFocus only records focus in a field.
 */
package unnamed;

public final class DelegatingLayoutNode extends DelegatingNodeBase implements PointerInputNode, FocusEventNode, BoundsExpansionNode {
    public boolean focused;
    public Callback0 modifierNode;
    public final PointerInputDelegate delegate;

    public DelegatingLayoutNode(Callback0 function0) {
        this.modifierNode = function0;
        PointerInputDelegate pointerInputDelegate = PointerInputDelegates.create(new NodeLambda(4, this));
        // addDelegate joins the delegate to this node's delegate chain; the field below only keeps
        // a handle for forwarding.
        addDelegate(pointerInputDelegate);
        this.delegate = pointerInputDelegate;
    }

    @Override
    public final void forwardMeasure(PointerEventWrapper pointerEventWrapper, DispatcherSet dispatcherSet, long j) {
        this.delegate.forwardMeasure(pointerEventWrapper, dispatcherSet, j);
    }

    @Override
    public final void updateFocus(FocusStateSource focusStateSource) {
        this.focused = focusStateSource.isFocused();
    }

    @Override
    public final void forwardDetach() {
        this.delegate.forwardDetach();
    }

    @Override
    public final long getPackedSize() {
        EdgeInsets edgeInsets = androidx.compose.foundation.text.handwriting.a.a;
        ScreenDensity density = AtomicNodeBase.layoutNodeOf(this).density;
        edgeInsets.getClass();
        int i = PackedInsets.empty;
        // Converts the four padding values to pixels and packs them into one long
        return Clock.pack(density.toPixels(edgeInsets.left), density.toPixels(edgeInsets.top), density.toPixels(edgeInsets.right), density.toPixels(edgeInsets.bottom));
    }
}
