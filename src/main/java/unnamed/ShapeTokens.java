/*
 * Resolves a shape token to a shape from the ShapeSet supplied through localShapes in the current
 * composition, building variants with some corners set to zero size.
 */
package unnamed;

public abstract class ShapeTokens {
    public static final StaticLocal localShapes = new StaticLocal(DefaultFactories.shapes);

    public static final ShapeSpec cornerShape(int value, UiComposer composer) {
        ShapeSet shapes = (ShapeSet) composer.consume(localShapes);
        // Unknown ordinals throw HttpException(0); cases 1, 3 and 7 use zeroPadded, and case 6
        // zeroes the first and third corner arguments of large.
        return switch (StringHelper.ordinal(value)) {
            case 0 -> shapes.extraLarge;
            case 1 -> zeroPadded(shapes.extraLarge);
            case 2 -> shapes.extraSmall;
            case 3 -> zeroPadded(shapes.extraSmall);
            case 4 -> PaddingDefaults.DefaultPadding;
            case 5 -> shapes.large;
            case 6 -> {
                RoundedShape large = shapes.large;
                float zero = 0.0f;
                yield RoundedShape.copy(large, new FixedCorner(zero), null, new FixedCorner(zero), 6);
            }
            case 7 -> zeroPadded(shapes.large);
            case 8 -> shapes.medium;
            case 9 -> FullRoundShape.INSTANCE;
            case 10 -> shapes.small;
            default -> throw new HttpException(0);
        };
    }

    /**
     * Copies shape with zero-size FixedCorner values in the second and third corner positions.
     */
    public static final RoundedShape zeroPadded(RoundedShape shape) {
        float zero = 0.0f;
        FixedCorner corner = new FixedCorner(zero);
        return RoundedShape.copy(shape, null, new FixedCorner(zero), corner, 3);
    }
}
