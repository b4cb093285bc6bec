/*
 * One-argument callback bound to a host view group. Kind 0 receives an owner node, queues a state
 * action for it when the node is a HostView, and clears the group's children in layout. Any other
 * kind forwards a motion event to the group.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHostCallback extends ArityLambda implements OneArgFunction {
    public final int kind;
    public final HostViewGroup container;

    public ViewHostCallback(HostViewGroup container, int kind) {
        super(1);
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                MotionEvent motionEvent = (MotionEvent)object;
                View view = this.container;
                // Actions 0 to 6, from DOWN through POINTER_UP, go to dispatchTouchEvent. Any
                // other action, such as hover or scroll, goes to dispatchGenericMotionEvent. The
                // boolean result is returned boxed.
                switch (motionEvent.getActionMasked()) {
                    default: {
                        return view.dispatchGenericMotionEvent(motionEvent);
                    }
                    case 0: 
                    case 1: 
                    case 2: 
                    case 3: 
                    case 4: 
                    case 5: 
                    case 6: 
                }
                return view.dispatchTouchEvent(motionEvent);
            }
            case 0: 
        }
        OwnerNode node = (OwnerNode)object;
        HostView hostView = node instanceof HostView ? (HostView)node : null;
        ViewGroup viewGroup = this.container;
        if (hostView != null) {
            StateAction action = new StateAction(3, hostView, viewGroup);
            ActionList pendingActions = hostView.pendingActions;
            // A repeated call adds the action only when no equal action is already pending.
            if (pendingActions.indexOf(action) < 0) {
                pendingActions.add(action);
            }
        }
        // Children are removed even when the node is not a HostView.
        viewGroup.removeAllViewsInLayout();
        return UnitValue.INSTANCE;
    }
}
