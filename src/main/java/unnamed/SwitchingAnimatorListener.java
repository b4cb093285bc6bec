/*
 * One animator listener whose kind selects both the type of target and the reaction. Kind 0 resets
 * an ActionBarOverlayLayout on cancel or end, and kind 1 pushes tint to a holder's listeners at
 * start and end. Kind 2 refreshes a binding and starts its animator again, kind 3 clears a
 * behavior field, and kind 4 releases a host and detaches. Kind 5 forwards start, cancel and end
 * to an AnimationCallback. onAnimationEnd sends every kind above 4 to the callback branch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 5; the view argument is not stored.
     */
    public SwitchingAnimatorListener(AnimationCallback callback, View view) {
        this.kind = 5;
        this.target = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                // Cancel and end do the same reset, so the layout is left in one state however the
                // animation stops.
                layout.w = null;
                layout.j = false;
                return;
            }
            case 5:
                ((AnimationCallback) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.w = null;
                layout.j = false;
                return;
            }
            case 1: {
                CheckboxStateHolder holder = (CheckboxStateHolder) this.target;
                // Iterates over a copy, so changes to holder.listeners made by an applier do not
                // affect this pass.
                ArrayList drawableLayers = new ArrayList<>(holder.listeners);
                int size = drawableLayers.size();
                for (int i = 0; i < size; i++) {
                    ((CheckboxTintApplier) drawableLayers.get(i)).applyTintList(holder);
                }
                return;
            }
            case 2: {
                AccessibilityBinding binding = (AccessibilityBinding) this.target;
                binding.refresh();
                // Refreshes the binding first, then starts its animator again after each end.
                binding.animator.start();
                return;
            }
            case 3:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 4:
                ((AnimatedHost) this.target).release();
                // Detaches itself so later runs of the same animator do not release the host
                // again.
                animator.removeListener(this);
                return;
            default:
                ((AnimationCallback) this.target).onEnd();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1: {
                CheckboxStateHolder holder = (CheckboxStateHolder) this.target;
                ArrayList drawableLayers = new ArrayList<>(holder.listeners);
                int size = drawableLayers.size();
                for (int i = 0; i < size; i++) {
                    ((CheckboxTintApplier) drawableLayers.get(i)).setTintWithState(holder);
                }
                return;
            }
            case 5:
                ((AnimationCallback) this.target).onStart();
                return;
            default:
                // Kinds without a start action fall through to the adapter's empty method.
                super.onAnimationStart(animator);
                return;
        }
    }
}
