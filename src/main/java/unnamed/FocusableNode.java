/*
 * Uses pointer events and focus callbacks to decide which FocusableNode applies its owner value.
 * On the Main pass, a matching record with event type 4 marks an update as pending and refreshes.
 * Event type 5, focus loss and focus reset each dispatch the pending update. refreshFocus applies
 * only when the descendant traversal leaves its flag true, and then uses the owner of an ancestor
 * found by traversal or else this node's own owner. dispatchPendingFocus hands the update to an
 * ancestor or applies null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class FocusableNode extends FocusNode implements TraversableNode, PointerInputNode, LocalConsumerNode {
    public boolean pendingUpdate;
    public TouchBounds bounds;
    public PointerIconType owner;

    public FocusableNode(PointerIconType owner, TouchBounds bounds) {
        this.bounds = bounds;
        this.owner = owner;
    }

    @Override
    public final void onPointerEvent(PointerEventWrapper pointerEventWrapper, DispatcherSet pointerEventPass, long bounds) {
        if (pointerEventPass != DispatcherSet.Main) {
            return;
        }
        Object obj = pointerEventWrapper.records;
        int size = ((Collection) obj).size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            // Only the first record whose type the subclass accepts is acted on; event types other
            // than 4 and 5 do nothing.
            if (isKeyHandled(((MatchRecord) ((List) obj).get(i)).type)) {
                int i2 = pointerEventWrapper.eventType;
                if (i2 != 4) {
                    if (i2 == 5) {
                        dispatchPendingFocus();
                        break;
                    }
                    break;
                }
                this.pendingUpdate = true;
                refreshFocus();
                break;
            } else {
                i++;
            }
        }
    }

    @Override
    public final void onFocusLost() {
        dispatchPendingFocus();
    }

    public abstract void applyFocus(PointerIcon2 owner);

    public abstract boolean isKeyHandled(int key);

    @Override
    public final void onFocusReset() {
        dispatchPendingFocus();
    }

    public final void requestFocusFromParent() {
        BooleanRef2 booleanRef2 = new BooleanRef2(0);
        ResultUtils.traverseAncestors(this, new SpanProvider(18, booleanRef2));
        FocusableNode focusableNode = (FocusableNode) booleanRef2.value;
        // Prefers the owner of the ancestor the traversal stored; with no ancestor, or an ancestor
        // whose owner is null, this node's own owner is used.
        PointerIconType pointerIconType = focusableNode != null ? focusableNode.owner : null;
        if (pointerIconType == null) {
            pointerIconType = this.owner;
        }
        applyFocus(pointerIconType);
    }

    public final void refreshFocus() {
        BooleanRef booleanRef = new BooleanRef();
        booleanRef.value = true;
        ResultUtils.traverseDescendants(this, new TraversalLambda(booleanRef, 2));
        if (booleanRef.value) {
            requestFocusFromParent();
        }
    }

    @Override
    public final long getFocusOffset() {
        long jM;
        // Converts each side of the bounds to pixels with the layout node's density and packs the
        // four values; null bounds yield TouchBoundsExpansion.NONE.
        TouchBounds da = this.bounds;
        if (da != null) {
            Density density = AtomicNodeBase.requireLayoutNode(this).density;
            int i = TouchBoundsExpansion.marker;
            jM = Clock.pack(density.toPx(da.left), density.toPx(da.top), density.toPx(da.right), density.toPx(da.bottom));
        } else {
            jM = TouchBoundsExpansion.NONE;
        }
        return jM;
    }

    public final void dispatchPendingFocus() {
        // The flag is cleared before acting, so a focus loss followed by a reset dispatches only
        // once; a detached node just drops the pending update.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            if (attached) {
                BooleanRef2 booleanRef2 = new BooleanRef2(0);
                ResultUtils.traverseAncestors(this, new TraversalLambda2(booleanRef2, 1));
                FocusableNode focusableNode = (FocusableNode) booleanRef2.value;
                Unit unit;
                if (focusableNode != null) {
                    focusableNode.requestFocusFromParent();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    FocusableNode focusableNode2 = this;
                    focusableNode2.applyFocus(null);
                }
            }
        }
    }
}
