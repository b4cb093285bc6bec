/*
 * Composable body that renders a text field. It builds the field modifier, picks a cursor color,
 * wraps the captured shape, state and brushes into a decoration lambda, and passes everything to
 * TextFieldComposables.textField. The darkTheme flag drives three things together: whether
 * semantics carrying the default error message are attached, which of colorScheme's two cursor
 * colors is used, and the flag value handed to the decoration content. The other captured fields
 * go through unchanged, so the decoration and the field receive the same shape, enabled, selected,
 * border and content descriptor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import com.velvitix.pokerrecorder.R;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CardOverlayLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final boolean darkTheme;
    public final FieldColors colorScheme;
    public final TextFieldValue shape;
    public final Function1 contentPadding;
    public final boolean enabled;
    public final TextStyle interactionSource;
    public final FieldOptions textStyle;
    public final OptionalHolder colors;
    public final boolean selected;
    public final int elevation;
    public final int tonalElevation;
    public final GammaTransform border;
    public final ComposeExtra contentDescriptor;
    public final ComposableLambdaImpl backgroundBrush;
    public final ComposableLambdaImpl contentBrush;
    public final ShapeSpec shadowBrush;

    public CardOverlayLambda(Modifier modifier, Density density, boolean darkTheme, FieldColors colorScheme, TextFieldValue shape, Function1 contentPadding, boolean enabled, TextStyle interactionSource, FieldOptions textStyle, OptionalHolder colors, boolean selected, int elevation, int tonalElevation, GammaTransform border, ComposeExtra contentDescriptor, ComposableLambdaImpl backgroundBrush, ComposableLambdaImpl contentBrush, ShapeSpec shadowBrush) {
        super(2);
        this.modifier = modifier;
        this.darkTheme = darkTheme;
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.colors = colors;
        this.selected = selected;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.contentDescriptor = contentDescriptor;
        this.backgroundBrush = backgroundBrush;
        this.contentBrush = contentBrush;
        this.shadowBrush = shadowBrush;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Under the Compose change mask, low two bits equal to 2 mean no argument changed, so if
        // the composer is also skipping, the whole group is skipped and nothing is emitted.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            // DefaultModifier is chained after the caller's modifier, so the caller's modifiers
            // come first in the chain.
            Modifier baseModifier = this.modifier.then(defaultModifier);
            String errorMessage = ResultUtils.stringResource(R.string.default_error_message, composer);
            float spacing = Dimens.base;
            boolean darkTheme = this.darkTheme;
            // Attach the error message as semantics only when the flag is set
            Modifier fieldModifier = androidx.compose.foundation.layout.c.a(darkTheme ? SemanticsModifiers.semantics(baseModifier, false, new TextSemanticsLambda(errorMessage, 5)) : baseModifier, FieldDefaults.minWidth, FieldDefaults.minHeight);
            FieldColors colorScheme = this.colorScheme;
            // The flag that adds the error-message semantics also selects errorCursorColor, so the
            // semantic error state and the cursor color always agree.
            long cursorColor = darkTheme ? colorScheme.errorCursorColor : colorScheme.cursorColor;
            ColorBrush cursorBrush = new ColorBrush(cursorColor);
            // The decoration gets the same shape, enabled, selected, border and descriptor values
            // as the field below, plus the darkTheme flag and colorScheme, so both render from one
            // state.
            ComposableLambdaImpl decoration = EnumEntriesFactory.rememberLambda(-757328870, new OptionRowContent(shape, enabled, selected, border, contentDescriptor, this.darkTheme, backgroundBrush, contentBrush, colorScheme, shadowBrush), composer);
            // The literal null and the trailing 0 are fixed arguments; every other argument comes
            // from the captured fields or from the values built above.
            TextFieldComposables.textField(shape, contentPadding, fieldModifier, enabled, interactionSource, textStyle, colors, selected, elevation, tonalElevation, border, null, contentDescriptor, cursorBrush, decoration, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
