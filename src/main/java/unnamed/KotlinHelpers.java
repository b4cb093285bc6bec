/*
 * Static forwarders for Java callers. areEqual delegates to Kotlin's null-safe equality. button
 * passes every argument, including the composer and the changed and default bitmasks, straight to
 * material3's Button in its JVM parameter order.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Bridge under the call sites' name: Kotlin's equality check and material3's Button. */
public final class KotlinHelpers {
    /**
     * Statics only; no instances.
     */
    private KotlinHelpers() {
    }

    /**
     * Both null gives true, one null gives false; otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * defaults is a bitmask of the parameters Button should fill with its own defaults. The value
     * passed in a slot whose bit is set is ignored.
     */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }
}
