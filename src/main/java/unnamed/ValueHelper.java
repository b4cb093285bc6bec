/*
 * Lays out a string with the given style, density and font resolver, rounds its width and height,
 * and packs them into one long, width in the upper 32 bits and height in the lower 32. The default
 * variant measures defaultKey with the last argument set to 1.
 */
package unnamed;

public abstract class ValueHelper {
    public static final String defaultKey = StringUtils2.repeat(10, "H");

    /** Compute the packed long for a string. */
    public static final long queryPacked(TextStyleSpec spec, Density density, FontResolver fontFamilyResolver, String s, int resolvedFontSize) {
        MeasuredText layout = CoroutineUtils.layout(s, spec, Constraints.create(0, 0, 15), density, fontFamilyResolver, resolvedFontSize, 64);
        // Masking with 0xFFFFFFFFL stops a negative height from sign-extending into the width
        // bits.
        return ((long) IdGenerator.roundUp(layout.metrics.width())) << 32 | IdGenerator.roundUp(layout.height()) & 0xFFFFFFFFL;
    }

    public static long queryPackedDefault(TextStyleSpec spec, Density density, FontResolver fontFamilyResolver) {
        return queryPacked(spec, density, fontFamilyResolver, defaultKey, 1);
    }
}
