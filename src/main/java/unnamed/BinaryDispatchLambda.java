/*
 * Holds every argument of a composable rendering call so that invoke(composer, changed) can rerun
 * it later. The kind field picks the target type. Kind 0 renders the target as a ParseResult
 * through CoordinateConverter.renderResult, and any other value renders it as a TextParseProcessor
 * through renderProcessor. Both branches pass the stored target, specs and content lambdas, the
 * composer from the first invoke argument, and both flag words after IdGenerator.normalizeFlags,
 * then return cF0.a.
 */
package unnamed;

public final class BinaryDispatchLambda implements JL {
    /**
     * Selects the branch in invoke: 0 needs a ParseResult target and every other value needs a
     * TextParseProcessor target, or the cast throws ClassCastException when invoke runs.
     */
    public final int kind;
    public final Object target;
    public final LayoutSpec layoutSpec;
    public final SpacingSpec spacingSpec;
    public final Modifier2 modifier;
    public final ColorSpec colorSpec;
    public final ShapeSpec shapeSpec;
    public final TypographySpec typographySpec;
    public final BorderSpec borderSpec;
    public final ElevationSpec elevationSpec;
    public final PaddingSpec paddingSpec;
    public final SizeSpec sizeSpec;
    public final AlignmentSpec alignmentSpec;
    public final ComposableLambda4 firstContent;
    public final ComposableLambda4 secondContent;
    public final ComposableLambda4 thirdContent;
    /**
     * Passed on with bit 0 set (changedFlags | 1) before normalizeFlags, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public BinaryDispatchLambda(Object target, LayoutSpec layoutSpec, SpacingSpec spacingSpec, Modifier2 modifier, ColorSpec colorSpec, ShapeSpec shapeSpec, TypographySpec typographySpec, BorderSpec borderSpec, ElevationSpec elevationSpec, PaddingSpec paddingSpec, SizeSpec sizeSpec, AlignmentSpec alignmentSpec, ComposableLambda4 firstContent, ComposableLambda4 secondContent, ComposableLambda4 thirdContent, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.layoutSpec = layoutSpec;
        this.spacingSpec = spacingSpec;
        this.modifier = modifier;
        this.colorSpec = colorSpec;
        this.shapeSpec = shapeSpec;
        this.typographySpec = typographySpec;
        this.borderSpec = borderSpec;
        this.elevationSpec = elevationSpec;
        this.paddingSpec = paddingSpec;
        this.sizeSpec = sizeSpec;
        this.alignmentSpec = alignmentSpec;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer must be an ep, and it is handed unchanged to the render call.
        ep composer = (ep) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // The getClass() call above makes a null changed argument throw
                // NullPointerException and a non-Integer one throw ClassCastException. Its value
                // is not used otherwise.
                CoordinateConverter.renderResult((ParseResult) this.target, this.layoutSpec, this.spacingSpec, this.modifier, this.colorSpec, this.shapeSpec, this.typographySpec, this.borderSpec, this.elevationSpec, this.paddingSpec, this.sizeSpec, this.alignmentSpec, this.firstContent, this.secondContent, this.thirdContent, composer, IdGenerator.normalizeFlags(this.changedFlags | 1), IdGenerator.normalizeFlags(this.defaultFlags));
                return cF0.a;
            default:
                ((Integer) changed).getClass();
                CoordinateConverter.renderProcessor((TextParseProcessor) this.target, this.layoutSpec, this.spacingSpec, this.modifier, this.colorSpec, this.shapeSpec, this.typographySpec, this.borderSpec, this.elevationSpec, this.paddingSpec, this.sizeSpec, this.alignmentSpec, this.firstContent, this.secondContent, this.thirdContent, composer, IdGenerator.normalizeFlags(this.changedFlags | 1), IdGenerator.normalizeFlags(this.defaultFlags));
                return cF0.a;
        }
    }
}
