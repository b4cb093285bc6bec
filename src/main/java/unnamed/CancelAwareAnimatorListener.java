/*
 * Animator listener for an AnimatedSliderView that, after a run that was not cancelled, sets the
 * view's state from the final animated value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedSliderView owner;
    public boolean cancelled = false;

    public CancelAwareAnimatorListener(AnimatedSliderView animatedSliderView) {
        this.owner = animatedSliderView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android still calls onAnimationEnd after a cancel, so this flag tells that end call to
        // skip the state update, and the end call clears it for the next run.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            this.cancelled = false;
            return;
        }
        AnimatedSliderView animatedSliderView = this.owner;
        // The animator must produce Float values; an end value of exactly 0.0 gives state 0
        // through applyState, and any other gives state 2 and a redraw of canvasView.
        if (((Float) animatedSliderView.animator.getAnimatedValue()).floatValue() == 0.0f) {
            animatedSliderView.state = 0;
            animatedSliderView.applyState(0);
            return;
        }
        animatedSliderView.state = 2;
        animatedSliderView.canvasView.invalidate();
    }
}
