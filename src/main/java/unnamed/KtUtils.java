// Java interop bridge under the name the call sites give it: R8 merged kotlin.jvm.internal.Intrinsics with a few
// Compose helpers (collectAsState, card colours, Button).
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Statics only. Java code reaches Kotlin's Intrinsics checks and a few Compose calls through this
 * one class.
 */
public final class KtUtils {
    private KtUtils() {
    }

    /**
     * Throws when value is null, with name in the message; otherwise it does nothing.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Same check for a platform-call result, with expression in the message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws when value is null; otherwise it does nothing.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** collectAsState() of a StateFlow with the default (empty) coroutine context. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        // The context is null with default mask 1, so collectAsState uses its default context. The
        // changed flags are 0, so nothing is assumed unchanged. The returned State follows the
        // flow's value.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Card colours with the given container colour (CardDefaults.cardColors). */
    public static CardColors rememberColorState(long containerColor, Composer composer, int changed) {
        // The changed argument is not used; CardBridge always receives 0 as its flags.
        return CardBridge.cardColors(containerColor, composer, 0);
    }

    /** material3 Button, in its parameter order. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                              ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                              MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
                              int defaults) {
        // The same forwarding as KotlinHelpers.button; defaults marks the parameters Button fills
        // in itself.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }
}
