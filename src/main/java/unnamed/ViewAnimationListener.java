/*
 * Animator listener that finishes one item animation for an Sv owner; kind 0 uses the holder's a
 * item and other kinds use its b item. On start it changes nothing. On end it detaches itself and
 * resets the view's alpha and translation. It then passes the item to owner.c, removes it from
 * owner.r and calls owner.i.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    /**
     * 0 selects holder.a as the item; any other value selects holder.b.
     */
    public final int kind;
    public final Qv holder;
    public final View view;
    public final ViewPropertyAnimator animation;
    public final Sv owner;

    public ViewAnimationListener(Sv owner, Qv holder, ViewPropertyAnimator animation, View view, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    /**
     * Changes no state. The getClass() call only fails fast when the owner is null.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Qv qv = this.holder;
                ll0 startItem = qv.a;
                Sv everything = this.owner;
                everything.getClass();
                break;
            default:
                Qv qv2 = this.holder;
                ll0 endItem = qv2.b;
                Sv everything2 = this.owner;
                everything2.getClass();
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // The listener is cleared first because a ViewPropertyAnimator keeps its listener
                // across animations. Without this, this instance would also receive the callbacks
                // of later animations on the same view.
                this.animation.setListener(null);
                View view = this.view;
                // Restores full opacity and zero translation, whatever values the animation
                // stopped at.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                Qv qv = this.holder;
                ll0 startItem = qv.a;
                Sv everything = this.owner;
                // owner.c receives the item before it is removed from owner.r, and owner.i runs
                // only after both steps.
                everything.c(startItem);
                everything.r.remove(qv.a);
                everything.i();
                break;
            default:
                // Same steps as kind 0, applied to holder.b.
                this.animation.setListener(null);
                View view2 = this.view;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                Qv qv2 = this.holder;
                ll0 endItem = qv2.b;
                Sv everything2 = this.owner;
                everything2.c(endItem);
                everything2.r.remove(qv2.b);
                everything2.i();
                break;
        }
    }
}
