/*
 * Animation callback that tracks cancellation: onStart calls ActionBarContextView.a on the held
 * view and clears isClosing, onCancel sets it, and onEnd, only when no cancel came, clears the
 * view's field f and passes pendingId to ActionBarContextView.b.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeFinisher implements ViewAnimationCallback {
    public int pendingId;
    public Object contextView;
    public boolean isClosing;

    @Override
    public void onEnd() {
        if (!this.isClosing) {
            ((ActionBarContextView) this.contextView).f = null;
            ActionBarContextView.b((ActionBarContextView) this.contextView, this.pendingId);
        }
    }

    @Override
    public void onCancel() {
        this.isClosing = true;
    }

    @Override
    public void onStart() {
        ActionBarContextView.a((ActionBarContextView) this.contextView);
        this.isClosing = false;
    }
}
