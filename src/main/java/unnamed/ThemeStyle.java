/*
 * Immutable color theme made of primary, secondary, border and unselected-border colors held as
 * packed longs, plus a foreground gradient and a background gradient given as lists of colors. The
 * static block builds DEFAULT from palette constants. Instances compare, hash and print field by
 * field, and the two lists take part in each of these like the four single colors.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThemeStyle {
    public static final ThemeStyle DEFAULT;
    public final long borderColor;
    public final long borderColorUnselected;
    public final List gradientColors;
    public final List backgroundGradientColors;
    public final long primaryColor;
    public final long secondaryColor;

    static {
        // DEFAULT uses paletteColor22 as primary, white as secondary, a gradient from
        // paletteColor4 to paletteColor22, and a flat background gradient with paletteColor13 at
        // both stops. Its border is paletteColor4 and its unselected border is paletteColor16.
        Long[] color2Arr = new Long[2];
        long j = ColorPalette.paletteColor22;
        long j2 = ColorParser.WHITE;
        long j3 = ColorPalette.paletteColor4;
        color2Arr[0] = Long.valueOf(j3);
        color2Arr[1] = Long.valueOf(j);
        List gradient = CollectionsKt.listOf(color2Arr);
        Long[] color2Arr2 = new Long[2];
        long j4 = ColorPalette.paletteColor13;
        color2Arr2[0] = Long.valueOf(j4);
        color2Arr2[1] = Long.valueOf(j4);
        DEFAULT = new ThemeStyle(j, j2, gradient, CollectionsKt.listOf(color2Arr2), j3, ColorPalette.paletteColor16);
        Long[] color2Arr3 = new Long[2];
        long j5 = ColorPalette.paletteColor5;
        color2Arr3[0] = Long.valueOf(j3);
        color2Arr3[1] = Long.valueOf(j);
        List gradient2 = CollectionsKt.listOf(color2Arr3);
        Long[] color2Arr4 = new Long[2];
        color2Arr4[0] = Long.valueOf(Colors.copy(0.05f, j5));
        color2Arr4[1] = Long.valueOf(Colors.copy(0.05f, j5));
        new ThemeStyle(j5, j5, gradient2, CollectionsKt.listOf(color2Arr4), j3, ColorPalette.paletteColor9);
        Long[] color2Arr5 = new Long[2];
        Long[] color2Arr6 = new Long[2];
        long j6 = ColorPalette.paletteColor26;
        long j7 = ColorPalette.paletteColor27;
        color2Arr5[0] = Long.valueOf(j6);
        color2Arr5[1] = Long.valueOf(j7);
        List gradient3 = CollectionsKt.listOf(color2Arr5);
        color2Arr6[0] = Long.valueOf(Colors.copy(0.1f, j6));
        color2Arr6[1] = Long.valueOf(Colors.copy(0.1f, j7));
        new ThemeStyle(j6, j2, gradient3, CollectionsKt.listOf(color2Arr6), j7, Colors.copy(0.5f, j7));
    }

    /**
     * Arguments run primary, secondary, gradient, background gradient, border, unselected border.
     * Null lists throw, and the lists are stored as passed, with no copy made here.
     */
    public ThemeStyle(long j, long j2, List list, List list2, long j3, long j4) {
        Intrinsics.checkNotNullParameter(list, "gradientColors");
        Intrinsics.checkNotNullParameter(list2, "backgroundGradientColors");
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.gradientColors = list;
        this.backgroundGradientColors = list2;
        this.borderColor = j3;
        this.borderColorUnselected = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeStyle)) {
            return false;
        }
        ThemeStyle themeStyle = (ThemeStyle) obj;
        // Colors compare as raw long values and the lists through Intrinsics.areEqual, which uses
        // List.equals, so two lists holding the same colors in the same order match.
        if (this.primaryColor != themeStyle.primaryColor || this.secondaryColor != themeStyle.secondaryColor || !Intrinsics.areEqual(this.gradientColors, themeStyle.gradientColors) || !Intrinsics.areEqual(this.backgroundGradientColors, themeStyle.backgroundGradientColors) || this.borderColor != themeStyle.borderColor || this.borderColorUnselected != themeStyle.borderColorUnselected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int unspecified = 0;
        // Hashes the same six fields as equals, in constructor order with multiplier 31, so equal
        // styles hash alike.
        return Long.hashCode(this.borderColorUnselected) + HashUtils.hashLong(HttpStatusFormatter.hashWith(this.backgroundGradientColors, HttpStatusFormatter.hashWith(this.gradientColors, HashUtils.hashLong(Long.hashCode(this.primaryColor) * 31, this.secondaryColor, 31), 31), 31), this.borderColor, 31);
    }

    public final String toString() {
        // The four single colors are printed through ColorParser.colorToString, while the gradient
        // lists print through their own toString and so show the raw long values.
        String strColorToString = ColorParser.colorToString(this.primaryColor);
        String strColorToString2 = ColorParser.colorToString(this.secondaryColor);
        String strColorToString3 = ColorParser.colorToString(this.borderColor);
        String strColorToString4 = ColorParser.colorToString(this.borderColorUnselected);
        StringBuilder sbP = HashUtils.startBuilder("ThemeStyle(primaryColor=", strColorToString, ", secondaryColor=", strColorToString2, ", gradientColors=");
        sbP.append(this.gradientColors);
        sbP.append(", backgroundGradientColors=");
        sbP.append(this.backgroundGradientColors);
        sbP.append(", borderColor=");
        sbP.append(strColorToString3);
        sbP.append(", borderColorUnselected=");
        return StringHelper.appendAndBuild(sbP, strColorToString4, ")");
    }
}
