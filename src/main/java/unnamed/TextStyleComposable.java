/*
 * A two-argument composable lambda that renders the stored text with a full set of theme text
 * styles tinted by one colour. It reads each style from ThemeStyles.current and copies it with
 * this.color, some also with a 20 sp size or an emphasized weight, then gathers them with
 * this.style into a TextParams. It hands that, the text, modifier, font family and a lambda
 * wrapping the content to FontScaling.themedContent. When the changed value's low two bits are 2
 * and the composer is skipping, it skips the group instead.
 */
package unnamed;

public final class TextStyleComposable implements TwoArgFunction {
    /**
     * color tints each copied style; style supplies both the base style and the link span given to
     * TextParams.
     */
    public final long color;
    public final TextStyleSpec style;
    public final String text;
    public final Modifier2 modifier;
    public final FontFamilySpec fontFamily;
    public final ScreenContent content;

    public TextStyleComposable(long color, TextStyleSpec style, String text, Modifier2 modifier, FontFamilySpec fontFamily, ScreenContent content) {
        this.color = color;
        this.style = style;
        this.text = text;
        this.modifier = modifier;
        this.fontFamily = fontFamily;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // A changed value of 6 (binary 110) has low bits 2 and lets a skipping composer skip,
        // while 7 has low bits 3 and never skips here.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            TextLayoutDefaults layout = TextLayoutDefaults.INSTANCE;
            // Calls that pass only a colour use mask 16777214, those that also pass a size use
            // 16646142, and those that also pass a weight use 16777182; each mask goes with its
            // set of arguments.
            TextStyleSpec headline = TextStyleSpec.copy(ThemeStyles.current(composer).headline, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec title = TextStyleSpec.copy(ThemeStyles.current(composer).title, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec subtitle = TextStyleSpec.copy(ThemeStyles.current(composer).subtitle, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec heading = TextStyleSpec.copy(ThemeStyles.current(composer).heading, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec subheading = TextStyleSpec.copy(ThemeStyles.current(composer).subheading, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec caption = TextStyleSpec.copy(ThemeStyles.current(composer).caption, this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec bodyBase = ThemeStyles.current(composer).body;
            long bodySize = FontScaling.spValue(20);
            // Six body copies, this one and those for list, detail, note, footnote and trailing,
            // are built the same way, taking the colour plus FontScaling.spValue(20) as the size.
            TextStyleSpec body = TextStyleSpec.copy(bodyBase, this.color, 0L, null, null, 0L, 0L, bodySize, null, null, 16646142);
            TextStyleSpec labelBase = ThemeStyles.current(composer).label;
            FontWeightSpec weight = FontWeightSpecs.emphasized;
            // The same emphasized weight goes into both the label copy and the body copy.
            TextStyleSpec emphasizedLabel = TextStyleSpec.copy(labelBase, this.color, 0L, null, weight, 0L, 0L, 0L, null, null, 16777182);
            TextStyleSpec emphasizedBody = TextStyleSpec.copy(ThemeStyles.current(composer).body, this.color, 0L, null, weight, 0L, 0L, 0L, null, null, 16777182);
            TextStyleSpec plainLabel = ThemeStyles.current(composer).label;
            SpanFlags flags = new SpanFlags(1);
            long defaultBackground = 0L;
            long spanColor;
            // These tests are on constants, and bits 0, 1, 7 and 11 are set in 0xfff7, so
            // spanColor, fontSize, letterSpacing and background become UNSPECIFIED. Bit 3 is
            // clear, so spanFlags keeps the SpanFlags(1) made above.
            if ((1 & 0xfff7) != 0) {
                spanColor = ColorValues.UNSPECIFIED;
            } else {
                spanColor = 0L;
            }
            long fontSize = (0xfff7 & 2) != 0 ? TextUnits.UNSPECIFIED : 0L;
            SpanFlags spanFlags = (0xfff7 & 8) != 0 ? null : flags;
            long letterSpacing = (0xfff7 & 0x80) != 0 ? TextUnits.UNSPECIFIED : 0L;
            long background = (0xfff7 & 0x800) != 0 ? ColorValues.UNSPECIFIED : defaultBackground;
            ColorSource colorSource;
            // A spanColor of 16 selects EmptyColorSource, and any other value selects a
            // FixedColorSource over it; the colour, brush and alpha passed below come from the
            // chosen source.
            if (spanColor != 16L) {
                colorSource = new FixedColorSource(spanColor);
            } else {
                colorSource = EmptyColorSource.INSTANCE;
            }
            SpanSpec baseSpan = plainLabel.span;
            baseSpan.getClass();
            // The label span is copied with those colour values, font size, flags, letter spacing
            // and background, then paired with the label's own paragraph.
            SpanSpec span = SpanSpecs.copy(baseSpan, colorSource.color(), colorSource.brush(), colorSource.alpha(), fontSize, null, spanFlags, null, null, null, letterSpacing, null, null, null,
                    background, null, null, null, null);
            ParagraphSpec paragraph = plainLabel.paragraph;
            // The rebuilt label is then tinted with this.color like the other styles.
            TextStyleSpec styledLabel = TextStyleSpec.copy(new TextStyleSpec(span, paragraph), this.color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214);
            TextStyleSpec listBodyBase = ThemeStyles.current(composer).body;
            long listBodySize = FontScaling.spValue(20);
            TextStyleSpec listBody = TextStyleSpec.copy(listBodyBase, this.color, 0L, null, null, 0L, 0L, listBodySize, null, null, 16646142);
            TextStyleSpec detailBodyBase = ThemeStyles.current(composer).body;
            long detailBodySize = FontScaling.spValue(20);
            TextStyleSpec detailBody = TextStyleSpec.copy(detailBodyBase, this.color, 0L, null, null, 0L, 0L, detailBodySize, null, null, 16646142);
            TextStyleSpec noteBodyBase = ThemeStyles.current(composer).body;
            long noteBodySize = FontScaling.spValue(20);
            TextStyleSpec noteBody = TextStyleSpec.copy(noteBodyBase, this.color, 0L, null, null, 0L, 0L, noteBodySize, null, null, 16646142);
            TextStyleSpec footnoteBodyBase = ThemeStyles.current(composer).body;
            long footnoteBodySize = FontScaling.spValue(20);
            TextStyleSpec footnoteBody = TextStyleSpec.copy(footnoteBodyBase, this.color, 0L, null, null, 0L, 0L, footnoteBodySize, null, null, 16646142);
            TextStyleSpec baseStyle = this.style;
            SpanSpec styleSpan = baseStyle.span;
            // Link styles start from the span of the style given at construction.
            LinkStyleSet linkStyles = new LinkStyleSet(styleSpan, null, null, null);
            TextStyleSpec trailingBodyBase = ThemeStyles.current(composer).body;
            long trailingBodySize = FontScaling.spValue(20);
            TextStyleSpec trailingBody = TextStyleSpec.copy(trailingBodyBase, this.color, 0L, null, null, 0L, 0L, trailingBodySize, null, null, 16646142);
            // Style resolution runs inside its own group under this fixed key, closed by endGroup
            // below; the two calls must stay paired.
            composer.startGroup(-317897474);
            // Each mask bit is tested against 0, so every choice in this group takes its second
            // option: resolvedHeadline is the tinted headline built above, and the same holds down
            // to resolvedTrailingBody.
            TextStyleSpec resolvedHeadline = (0 & 1) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).headline : headline;
            TextStyleSpec resolvedTitle = (0 & 2) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).title : title;
            TextStyleSpec resolvedSubtitle = (0 & 4) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).subtitle : subtitle;
            TextStyleSpec resolvedHeading = (0 & 8) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).heading : heading;
            TextStyleSpec resolvedSubheading = (0 & 0x10) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).subheading : subheading;
            TextStyleSpec resolvedCaption = (0 & 0x20) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).caption : caption;
            if ((0 & 0x40) != 0) {
                body = ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body;
            }
            int labelMask = 0 & 0x80;
            FontWeightSpec themeWeight = FontWeightSpecs.emphasized;
            if (labelMask != 0) {
                emphasizedLabel = TextStyleSpec.copy(((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).label, 0L, 0L, null, themeWeight, 0L, 0L, 0L, null, null, 16777183);
            }
            TextStyleSpec resolvedEmphasizedBody = (0 & 0x100) != 0 ? TextStyleSpec.copy(body, 0L, 0L, null, themeWeight, 0L, 0L, 0L, null, null, 16777183) : emphasizedBody;
            if ((0 & 0x200) != 0) {
                TextStyleSpec themeLabel = ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).label;
                SpanFlags themeFlags = new SpanFlags(1);
                long themeDefaultBackground = 0L;
                long themeColor;
                if ((1 & 0xfff7) != 0) {
                    themeColor = ColorValues.UNSPECIFIED;
                } else {
                    themeColor = 0L;
                }
                long themeFontSize = (0xfff7 & 2) != 0 ? TextUnits.UNSPECIFIED : 0L;
                SpanFlags themeSpanFlags = (0xfff7 & 8) != 0 ? null : themeFlags;
                long themeLetterSpacing = (0xfff7 & 0x80) != 0 ? TextUnits.UNSPECIFIED : 0L;
                long themeBackground = (0xfff7 & 0x800) != 0 ? ColorValues.UNSPECIFIED : themeDefaultBackground;
                ColorSource themeColorSource;
                if (themeColor != 16L) {
                    themeColorSource = new FixedColorSource(themeColor);
                } else {
                    themeColorSource = EmptyColorSource.INSTANCE;
                }
                SpanSpec themeBaseSpan = themeLabel.span;
                themeBaseSpan.getClass();
                SpanSpec themeSpan = SpanSpecs.copy(themeBaseSpan, themeColorSource.color(), themeColorSource.brush(), themeColorSource.alpha(), themeFontSize, null, themeSpanFlags, null, null,
                        null, themeLetterSpacing, null, null, null, themeBackground, null, null, null, null);
                ParagraphSpec themeParagraph = themeLabel.paragraph;
                styledLabel = new TextStyleSpec(themeSpan, themeParagraph);
            }
            TextStyleSpec resolvedListBody = (0 & 0x400) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body : listBody;
            TextStyleSpec resolvedDetailBody = (0 & 0x800) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body : detailBody;
            TextStyleSpec resolvedNoteBody = (0 & 0x1000) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body : noteBody;
            TextStyleSpec resolvedFootnoteBody = (0 & 0x2000) != 0 ? ((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body : footnoteBody;
            if ((0 & 0x4000) != 0) {
                // As with the other tests, baseStyle stays the style from the constructor and
                // linkStyles keeps its span.
                baseStyle = TextStyleSpec.copy(((CoroutineDispatchers) composer.consume(StyleLocals.STYLES)).body, 0L, 0L, TextAlignment.NORMAL, null, 0L, 0L, 0L, null, null, 16773115);
            }
            if ((0x8000 & 0) != 0) {
                SpanSpec resolvedStyleSpan = baseStyle.span;
                linkStyles = new LinkStyleSet(resolvedStyleSpan, null, null, null);
            }
            TextStyleSpec resolvedTrailingBody = (0x10000 & 0) != 0 ? body : trailingBody;
            // TextParams takes sixteen styles and then the link style set in this fixed order;
            // swapped arguments of the same type would still compile, so keep the order.
            TextParams textParams = new TextParams(resolvedHeadline, resolvedTitle, resolvedSubtitle, resolvedHeading, resolvedSubheading, resolvedCaption, body, emphasizedLabel,
                    resolvedEmphasizedBody, styledLabel, resolvedListBody, resolvedDetailBody, resolvedNoteBody, resolvedFootnoteBody, baseStyle, linkStyles, resolvedTrailingBody);
            // Closes the style group before the content is composed.
            composer.endGroup(false);
            ScreenContent content = this.content;
            // The content is wrapped in a ScreenContentLambda and made into a composable lambda
            // under a fixed key, with the composer passed along.
            ComposableLambda4 lambda = EnumEntriesFactory.lambdaOf(-1406505448, new ScreenContentLambda(content), composer);
            // Only the text, style params, modifier, layout defaults, font family and content
            // lambda are filled in; the remaining slots get null and the changed value is 0.
            FontScaling.themedContent(this.text, null, textParams, this.modifier, null, null, null, null, layout, this.fontFamily, null, null, null, null, null, null, lambda, null,
                    composer, 0);
        }
        // The skip path and the render path both return the unit value.
        return UnitValue.INSTANCE;
    }
}
