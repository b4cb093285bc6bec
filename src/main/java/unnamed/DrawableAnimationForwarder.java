/*
 * Forwards an animated drawable's callbacks to a CheckboxTintApplier: a start calls
 * applyTintWithState and an end calls applyTint, each with the drawable that fired.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationForwarder extends Animatable2.AnimationCallback {
    public final CheckboxTintApplier applier;

    public DrawableAnimationForwarder(CheckboxTintApplier checkboxTintApplier) {
        this.applier = checkboxTintApplier;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.applier.applyTint(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.applier.applyTintWithState(drawable);
    }
}
