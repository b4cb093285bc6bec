// Java interop bridge under the name the call sites give it: androidx.compose.ui.ComposedModifierKt.materializeModifier.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class Collect {
    private Collect() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** BorderStroke of width dp in the packed color (Modifiers2.borderStroke). */
    public static androidx.compose.foundation.BorderStroke borderStroke(float width, long color) {
        return Modifiers2.borderStroke(width, color);
    }

    /** tween(durationMillis, delayMillis, easing); a null easing is the default FastOutSlowInEasing. */
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, delayMillis,
                easing != null ? easing : androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
    }

    /** infiniteRepeatable(spec) restarting each round, no start offset (mask 4: offset left at its default). */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec repeatable(androidx.compose.animation.core.DurationBasedAnimationSpec spec, int mask) {
        return ComposeUtils3.repeatable(spec, androidx.compose.animation.core.RepeatMode.Restart);
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content); a null modifier is the plain Modifier. */
    public static void crossfade(Object target, Modifier modifier, androidx.compose.animation.core.FiniteAnimationSpec spec, String label, Object content, Composer composer, int changed) {
        androidx.compose.animation.CrossfadeKt.Crossfade(target, modifier != null ? modifier : Modifier.Companion, spec, label, (kotlin.jvm.functions.Function3) content, composer, changed, 0);
    }

    public static Modifier A(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
    /** The game count under the header logo (ActivityScreenPartsKt.GameCountBadge); changed holds the count's slot. */
    public static void renderIcon(int count, int changed, Composer composer, Modifier modifier) {
        ActivityScreenPartsKt.GameCountBadge(count, modifier, composer, changed & 0xe);
    }

    public static void Badge(int count, int changed, Composer composer, Modifier modifier) {
        renderIcon(count, changed, composer, modifier);
    }
}
