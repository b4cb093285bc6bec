/*
 * Copies each frame's animated Float from a ValueAnimator onto the owner's view. The mode fixed at
 * construction picks one of two visual effects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimationTarget owner;

    public AnimatorUpdateHandler(AnimationTarget animationTarget, int i) {
        this.mode = i;
        this.owner = animationTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // Mode 0 drives alpha, and any other mode value drives uniform scale.
        switch (this.mode) {
            case 0:
                AnimationTarget animationTarget = this.owner;
                animationTarget.getClass();
                Object animatedValue = anim.getAnimatedValue();
                // The cast assumes the animator was built with float values. An animator producing
                // other types would throw ClassCastException here.
                animationTarget.view.setAlpha(((Float) animatedValue).floatValue());
                return;
            default:
                AnimationTarget animationTarget2 = this.owner;
                animationTarget2.getClass();
                Object animatedValue2 = anim.getAnimatedValue();
                float fFloatValue = ((Float) animatedValue2).floatValue();
                View view = animationTarget2.view;
                // Setting X and Y to the same value keeps the view's proportions. For example, 0.5
                // halves both dimensions around the pivot.
                view.setScaleX(fFloatValue);
                view.setScaleY(fFloatValue);
                return;
        }
    }
}
