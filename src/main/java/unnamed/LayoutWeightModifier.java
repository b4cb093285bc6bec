/*
 * Appends a layout weight element to a Compose modifier after checking the weight.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeightModifier {
    public static final LayoutWeightModifier INSTANCE = new LayoutWeightModifier();

    public static Modifier weight(Modifier modifier, float value) {
        // The negated test also catches NaN, and infinite weights are clamped to Float.MAX_VALUE
        // below.
        if (!(value > 0.0)) {
            Preconditions2.require("invalid weight; must be greater than zero");
        }
        return modifier.then(new LayoutWeightElement(value > Float.MAX_VALUE ? Float.MAX_VALUE : value, true));
    }
}
