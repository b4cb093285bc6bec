package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Bridge under the call sites' name: animateFloatAsState with the default threshold and no listener. */
public final class Animations {
    private Animations() {
    }

    /** changed belongs to the caller's (target, spec, label) slots; 0 is passed on, so every argument is compared. */
    public static State animateFloat(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed) {
        // 20 leaves visibilityThreshold (bit 2) and finishedListener (bit 4) at their defaults.
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.0F, label, null, composer, 0, 20);
    }
}
