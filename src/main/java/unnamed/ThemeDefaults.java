/*
 * Static defaults for a component styled with button color tokens. Padding values and sizes are
 * built once in the static initializer. Color sets are derived per ThemeState: each helper stores
 * its base ColorSet in a field of the ThemeState on first use and reuses it afterwards. The
 * composer-taking helpers read the current ThemeState from the composer and treat set bits of
 * $changed as a signal to replace individual color arguments with TransparentSrgb before calling
 * withOverrides.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final PaddingValuesImpl compactPadding;
    public static final PaddingValuesImpl defaultPadding;
    public static final float largeSize;
    public static final float smallSize;

    static {
        float f1 = 24;
        float f2 = 8;
        // The first and third values are 24 and the second and fourth are 8. Compact padding below
        // uses the same pattern with 12 and 8.
        defaultPadding = new PaddingValuesImpl(f1, f2, f1, f2);
        float f3 = 16;
        // The padding built here is not kept.
        androidx.compose.foundation.layout.b.b(f3, f2, f1, f2);
        float f5 = 12;
        compactPadding = new PaddingValuesImpl(f5, f2, f5, f2);
        androidx.compose.foundation.layout.b.b(f5, f2, f3, f2);
        largeSize = 58;
        smallSize = 40;
        float elevation = ButtonColorTokens.elevation;
    }

    public static ColorSet containerColors(long contentColor, long borderColor, long iconColor, long textColor, Composer $composer, int $changed) {
        // Bit 2 resets borderColor, bit 4 resets iconColor and bit 8 resets textColor. Bit 1 is
        // not checked, so contentColor is always used as given. Example: $changed of 6 turns
        // border and icon into TransparentSrgb and keeps the text color.
        if ((2 & $changed) != 0) {
            borderColor = Color2.TransparentSrgb;
        }
        long borderColor2 = borderColor;
        if ((4 & $changed) != 0) {
            iconColor = Color2.TransparentSrgb;
        }
        long iconColor2 = iconColor;
        if ((8 & $changed) != 0) {
            textColor = Color2.TransparentSrgb;
        }
        long textColor2 = textColor;
        return defaultColors((ThemeState) $composer.consume(ThemeStateKey.LOCAL)).withOverrides(contentColor, borderColor2, iconColor2, textColor2);
    }

    public static ColorSet defaultColors(ThemeState themeState) {
        // The first call for a ThemeState builds and stores the set, and later calls return the
        // stored object. Changing the theme's colors afterwards does not refresh it.
        if (themeState.defaultColorsCache == null) {
            float elevation = ButtonColorTokens.elevation;
            long j = ThemeStateKey.colorFor(themeState, 26);
            long j2 = ThemeStateKey.colorFor(themeState, ButtonColorTokens.contentColorKey);
            // The disabled colors are copied with alpha 0.12f and 0.38f respectively, while the
            // enabled pair is used unchanged.
            long j3 = Color2.copyWithAlpha(0.12f, ThemeStateKey.colorFor(themeState, ButtonColorTokens.disabledContainerColorKey));
            long j4 = Color2.copyWithAlpha(0.38f, ThemeStateKey.colorFor(themeState, ButtonColorTokens.disabledContentColorKey));
            return themeState.defaultColorsCache = new ColorSet(j, j2, j3, j4);
        }
        return themeState.defaultColorsCache;
    }

    public static ColorSet surfaceColors(ThemeState themeState) {
        if (themeState.surfaceColorsCache == null) {
            long j = Color2.Transparent;
            return themeState.surfaceColorsCache = new ColorSet(j, ThemeStateKey.colorFor(themeState, 26), j, Color2.copyWithAlpha(0.38f, ThemeStateKey.colorFor(themeState, 18)));
        }
        return themeState.surfaceColorsCache;
    }

    public static ColorSet tonalColors(long contentColor, long borderColor, long iconColor, long iconColor2, Composer $composer, int $changed) {
        // This helper checks bits 1, 4 and 8 but not bit 2, so borderColor is always passed
        // through as given.
        if ((1 & $changed) != 0) {
            contentColor = Color2.TransparentSrgb;
        }
        long contentColor2 = contentColor;
        if ((4 & $changed) != 0) {
            iconColor = Color2.TransparentSrgb;
        }
        long iconColor3 = iconColor;
        if ((8 & $changed) != 0) {
            iconColor2 = Color2.TransparentSrgb;
        }
        long iconColor4 = iconColor2;
        ThemeState themeState = (ThemeState) $composer.consume(ThemeStateKey.LOCAL);
        // Built with the same formula as surfaceColors, but stored in tonalColorsCache, so the two
        // caches are separate objects.
        if (themeState.tonalColorsCache == null) {
            long j = Color2.Transparent;
            float f = SurfaceTokens.elevation;
            themeState.tonalColorsCache = new ColorSet(j, ThemeStateKey.colorFor(themeState, 26), j, Color2.copyWithAlpha(0.38f, ThemeStateKey.colorFor(themeState, 18)));
        }
        return themeState.tonalColorsCache.withOverrides(contentColor2, borderColor, iconColor3, iconColor4);
    }

    public static ColorSet contentColors(long textColor, Composer $composer) {
        // Only the second slot takes the caller's color. The other three get TransparentSrgb, the
        // same value that masked parameters fall back to elsewhere in this class.
        long textColor2 = Color2.TransparentSrgb;
        ThemeState themeState = (ThemeState) $composer.consume(ThemeStateKey.LOCAL);
        return surfaceColors(themeState).withOverrides(textColor2, textColor, textColor2, textColor2);
    }
}
