/*
 * Composable lambda of three arguments — inner content, Composer and change flags — that draws one
 * option row. It holds the text field value, flags, colours, shape, slot lambdas and text style
 * captured at construction. On each call it either skips when nothing changed or hands everything
 * to OptionRowRenderer.render. It also builds a nested composable lambda for the row's extra
 * content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

public final class OptionRowContent extends Lambda implements Callback3 {
    public final GammaTransform $colors;
    public final boolean $enabled;
    public final boolean $hasIcon;
    public final ComposableLambdaImpl $leadingContent;
    public final boolean $readOnly;
    public final ComposeExtra $shape;
    public final TextFieldValue $state;
    public final ShapeSpec $textColor;
    public final TextStyle $textStyle;
    public final ComposableLambdaImpl $trailingContent;

    public OptionRowContent(TextFieldValue textField, boolean enabled, boolean readOnly, GammaTransform gammaTransform, ComposeExtra composeExtra, boolean hasIcon, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, TextStyle textStyle, ShapeSpec shapeSpec) {
        // Arity 3 matches the invoke signature below.
        super(3);
        this.$state = textField;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$colors = gammaTransform;
        this.$shape = composeExtra;
        this.$hasIcon = hasIcon;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$textStyle = textStyle;
        this.$textColor = shapeSpec;
    }

    @Override // unnamed.Callback3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Callback2 innerContent = (Callback2) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // When the caller supplied no change info for innerContent, the composer is asked: 4 if it
        // changed, 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(innerContent) ? 4 : 2;
        }
        // A masked value of 18 means the argument was reported unchanged; together with a skipping
        // composer, the previous output is reused.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OptionRowRenderer renderer = OptionRowRenderer.INSTANCE;
            String text = this.$state.value.text;
            boolean enabled = this.$enabled;
            boolean hasIcon = this.$hasIcon;
            ComposeExtra composeExtra = this.$shape;
            // Only the text string of the captured TextFieldValue is passed. Shifting flags left 3
            // and masking with 112 moves innerContent's change bits into the slot of render's
            // second argument. The nested lambda is keyed by a fixed id so the composer can match
            // it across recompositions.
            renderer.render(text, innerContent, enabled, this.$readOnly, this.$colors, composeExtra, hasIcon, null, this.$leadingContent, this.$trailingContent, this.$textStyle, null, ComposableLambdas.composableLambda(255570733, new OptionRowLambda(enabled, hasIcon, composeExtra, this.$textStyle, this.$textColor), composer), composer, (flags << 3) & 112);
        }
        // Returns the shared unit value, since the lambda is called only for its effect.
        return UnitValue.INSTANCE;
    }
}
