/*
 * Immutable value describing how a grid cell is drawn: text and background colors as packed longs,
 * an optional brush, a text style, a corner radius and a letter spacing. Equality, hashing and
 * toString go field by field.
 */
package unnamed;

public final class GridCellStyle {
    public final long backgroundColor;
    public final BaseBrush backgroundBrush;
    public final TextStyleSpec textStyle;
    public final float cornerRadius;
    public final float letterSpacing;
    public final long textColor;

    public GridCellStyle(long j, long j2, BaseBrush baseBrush, TextStyleSpec textStyleSpec, float f, float f2) {
        this.textColor = j;
        this.backgroundColor = j2;
        this.backgroundBrush = baseBrush;
        this.textStyle = textStyleSpec;
        this.cornerRadius = f;
        this.letterSpacing = f2;
    }

    /**
     * Convenience constructor: bit value 4 in i drops the given brush to null, the corner radius
     * is always 0, and f becomes the letter spacing; for example i = 4 with f = 1.5 gives no
     * brush, radius 0 and spacing 1.5.
     */
    public GridCellStyle(long j, long j2, Brush brush, TextStyleSpec textStyleSpec, float f, int i) {
        this(j, j2, (i & 4) != 0 ? null : brush, textStyleSpec, 0.0f, f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridCellStyle)) {
            return false;
        }
        GridCellStyle gridCellStyle = (GridCellStyle) obj;
        // Colors compare through Color2.valuesEqual and floats through Float.compare, so two NaN
        // radii count as equal while 0.0 and -0.0 do not.
        return Color2.valuesEqual(this.textColor, gridCellStyle.textColor) && Color2.valuesEqual(this.backgroundColor, gridCellStyle.backgroundColor) && Intrinsics.areEqual(this.backgroundBrush, gridCellStyle.backgroundBrush) && Intrinsics.areEqual(this.textStyle, gridCellStyle.textStyle) && Float.compare(this.cornerRadius, gridCellStyle.cornerRadius) == 0 && Float.compare(this.letterSpacing, gridCellStyle.letterSpacing) == 0;
    }

    public final int hashCode() {
        int unspecified = Color2.Unspecified;
        int iD = HashUtils.hashLong(Long.hashCode(this.textColor) * 31, this.backgroundColor, 31);
        BaseBrush baseBrush = this.backgroundBrush;
        // Combines the same fields as equals, in the same order with multiplier 31, and a null
        // brush adds 0, so equal styles hash alike.
        return Float.hashCode(this.letterSpacing) + HashUtils.hashFloat(HashUtils.hashObject((iD + (baseBrush == null ? 0 : baseBrush.hashCode())) * 31, 31, this.textStyle), 31, this.cornerRadius);
    }

    public final String toString() {
        String strColorToString = Color2.colorToString(this.textColor);
        String strColorToString2 = Color2.colorToString(this.backgroundColor);
        StringBuilder sbP = HashUtils.startBuilder("GridCellStyle(textColor=", strColorToString, ", backgroundColor=", strColorToString2, ", backgroundBrush=");
        sbP.append(this.backgroundBrush);
        sbP.append(", textStyle=");
        sbP.append(this.textStyle);
        sbP.append(", cornerRadius=");
        sbP.append(this.cornerRadius);
        sbP.append(", letterSpacing=");
        sbP.append(this.letterSpacing);
        sbP.append(")");
        return sbP.toString();
    }
}
