/*
 * Builds a height-limiting modifier from a line range and a text style while composition runs.
 * When the range is the default of 1 to Integer.MAX_VALUE, it returns the bare modifier companion
 * without measuring anything. Otherwise it resolves the style against the current locals, resolves
 * its font, and measures a sample text as one line and as two lines. The per-line height is the
 * difference between those two measurements. Each intermediate result lives in its own remembered
 * slot, so the slots are read in a fixed order and each is recomputed only when its own inputs
 * change.
 */
package unnamed;

/**
 * Instances capture the line range and the style. invoke receives a modifier, the composer and a
 * flags number, in that argument order.
 */
public final class LineHeightModifier extends ArityLambda implements SuspendFunction3 {
    public final int startLine;
    public final int endLine;
    public final TextStyleSpec paragraphStyle;

    public LineHeightModifier(int startLine, int endLine, TextStyleSpec paragraphStyle) {
        // The arity of 3 matches the three arguments that invoke takes.
        super(3);
        this.startLine = startLine;
        this.endLine = endLine;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer maxHeight;
        maxHeight = null;
        Modifier2 modifier2 = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // This group is closed by composer.end(false) on both return paths, and any new exit must
        // close it too.
        composer.startReplaceGroup(408240218);
        Collect.checkRange(this.startLine, this.endLine);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int minLines = this.startLine;
        // With startLine 1 and endLine Integer.MAX_VALUE there is no bound to apply, so nothing is
        // measured and the bare companion is returned.
        if (minLines != 1 || this.endLine != Integer.MAX_VALUE) {
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            ResolverKey resolverKey = (ResolverKey) composer.consume(CompositionLocals.LocalResolverKey);
            Timeout timeout = (Timeout) composer.consume(CompositionLocals.LocalTimeout);
            TextStyleSpec textStyleSpec = this.paragraphStyle;
            // The resolved style is rebuilt only when the paragraph style or the timeout local
            // changes, or when its slot is still empty on first composition.
            boolean styleChanged = composer.changed(textStyleSpec) | composer.changed(timeout);
            Object rememberedStyle = composer.rememberedValue();
            EmptyMarker emptyMarker = EmptyMarker2.instance;
            if (styleChanged || rememberedStyle == emptyMarker) {
                rememberedStyle = TextConverter.resolveDefaults(textStyleSpec, timeout);
                composer.updateRememberedValue(rememberedStyle);
            }
            TextStyleSpec resolvedStyle = (TextStyleSpec) rememberedStyle;
            // The font is resolved again when the resolver local or the resolved style changes.
            boolean fontChanged = composer.changed(resolverKey) | composer.changed(resolvedStyle);
            Object rememberedFont = composer.rememberedValue();
            if (fontChanged || rememberedFont == emptyMarker) {
                SpanStyle spanStyle = resolvedStyle.spanStyle;
                FontFamily fontFamily = spanStyle.fontFamily;
                FontWeight fontWeight = spanStyle.fontWeight;
                // Missing style attributes fall back to fixed defaults before resolving: weight
                // NORMAL, style value 0 and synthesis value 65535.
                if (fontWeight == null) {
                    fontWeight = FontWeight.NORMAL;
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                rememberedFont = ((FontFamilyResolver) resolverKey).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesis != null ? fontSynthesis.value : 65535);
                composer.updateRememberedValue(rememberedFont);
            }
            ValueHolder3 valueHolder3 = (ValueHolder3) rememberedFont;
            Object value = valueHolder3.getValue();
            boolean inputsChanged = composer.changed(density) | composer.changed(resolverKey) | composer.changed(textStyleSpec) | composer.changed(timeout);
            // The holder's current value is part of this check, so a new resolved font value
            // forces a fresh one-line measurement even when density, resolver, style and timeout
            // are unchanged.
            boolean oneLineChanged = composer.changed(value) | inputsChanged;
            Object rememberedOneLine = composer.rememberedValue();
            if (oneLineChanged || rememberedOneLine == emptyMarker) {
                // height of a single line, taken from the low 32 bits of the measured size
                rememberedOneLine = Integer.valueOf((int) (ValueHelper.measure(resolvedStyle, density, resolverKey, ValueHelper.SAMPLE_TEXT, 1) & 4294967295L));
                composer.updateRememberedValue(rememberedOneLine);
            }
            int firstLineHeight = ((Number) rememberedOneLine).intValue();
            Object value2 = valueHolder3.getValue();
            boolean inputsChanged2 = composer.changed(density) | composer.changed(resolverKey) | composer.changed(textStyleSpec) | composer.changed(timeout);
            boolean twoLinesChanged = composer.changed(value2) | inputsChanged2;
            Object rememberedTwoLines = composer.rememberedValue();
            if (twoLinesChanged || rememberedTwoLines == emptyMarker) {
                // The same sample is measured twice joined by a newline, with 2 as the line
                // argument, and again only the low 32 bits are kept as the height.
                rememberedTwoLines = Integer.valueOf((int) (ValueHelper.measure(resolvedStyle, density, resolverKey, ValueHelper.SAMPLE_TEXT + "\n" + ValueHelper.SAMPLE_TEXT, 2) & 4294967295L));
                composer.updateRememberedValue(rememberedTwoLines);
            }
            // The gap between the two-line and one-line heights is the height one extra line adds.
            // For example, 44 px for two lines and 20 px for one gives 24 px per line.
            int lineHeight = ((Number) rememberedTwoLines).intValue() - firstLineHeight;
            // minLines 1 gives no lower bound (null). With the numbers above, minLines 3 gives 2 *
            // 24 + 20 = 68 px.
            Integer minHeight = minLines == 1 ? null : Integer.valueOf(((minLines - 1) * lineHeight) + firstLineHeight);
            int maxLines = this.endLine;
            // A finite endLine uses the same formula, so endLine 5 gives 4 * 24 + 20 = 116 px. An
            // endLine of Integer.MAX_VALUE leaves maxHeight null.
            if (maxLines != Integer.MAX_VALUE) {
                maxHeight = Integer.valueOf(((maxLines - 1) * lineHeight) + firstLineHeight);
            }
            // Pixel bounds are converted to dp through the current density, and a missing bound is
            // passed as Float.NaN.
            Modifier2 sized = androidx.compose.foundation.layout.c.e(modifierCompanion, minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN, maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN);
            composer.end(false);
            return sized;
        }
        composer.end(false);
        return modifierCompanion;
    }
}
