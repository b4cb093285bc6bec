/*
 * Immutable value holding row, label and counter sizes, a row limit and three text styles, with
 * value equality, hashing and a text form. The float fields are treated as dp values. equals
 * compares them with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ. hashCode uses
 * Float.hashCode, which agrees with that comparison. toString prints NaN as Dp.Unspecified. The
 * three style fields are dereferenced by equals and hashCode, so they must not be null.
 */
package unnamed;

public final class RecordConfig {
    public final boolean enabled;
    public final float rowHeight;
    public final float rowSpacing;
    public final float labelWidth;
    public final float labelHeight;
    public final float counterWidth;
    public final float counterHeight;
    public final float spacing;
    public final int maxRows;
    public final TextStyle labelStyle;
    public final TextStyle counterStyle;
    public final TextStyle detailStyle;

    public RecordConfig(boolean enabled, float rowHeight, float rowSpacing, float labelWidth, float labelHeight, float counterWidth, float counterHeight, float spacing, int maxRows, TextStyle labelStyle, TextStyle counterStyle, TextStyle detailStyle) {
        this.enabled = enabled;
        this.rowHeight = rowHeight;
        this.rowSpacing = rowSpacing;
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
        this.counterWidth = counterWidth;
        this.counterHeight = counterHeight;
        this.spacing = spacing;
        this.maxRows = maxRows;
        this.labelStyle = labelStyle;
        this.counterStyle = counterStyle;
        this.detailStyle = detailStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordConfig)) {
            return false;
        }
        RecordConfig recordConfig = (RecordConfig) obj;
        // Floats are compared through equalDp rather than ==. The style fields must be
        // non-null, since equals is called on them.
        return this.enabled == recordConfig.enabled && equalDp(this.rowHeight, recordConfig.rowHeight) && equalDp(this.rowSpacing, recordConfig.rowSpacing) && equalDp(this.labelWidth, recordConfig.labelWidth) && equalDp(this.labelHeight, recordConfig.labelHeight) && equalDp(this.counterWidth, recordConfig.counterWidth) && equalDp(this.counterHeight, recordConfig.counterHeight) && equalDp(this.spacing, recordConfig.spacing) && this.maxRows == recordConfig.maxRows && this.labelStyle.equals(recordConfig.labelStyle) && this.counterStyle.equals(recordConfig.counterStyle) && this.detailStyle.equals(recordConfig.detailStyle);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain. The seed is Boolean.hashCode(enabled) times 31 (1231
        // * 31 = 38161 when true). Each float is then added and the sum multiplied by 31, then
        // maxRows, then the label, counter and detail styles in turn. The detail style is added
        // last, without a final multiply.
        return this.detailStyle.hashCode() + ((this.counterStyle.hashCode() + ((this.labelStyle.hashCode() + mixInt(this.maxRows, mixFloat(mixFloat(mixFloat(mixFloat(mixFloat(mixFloat(mixFloat(Boolean.hashCode(this.enabled) * 31, 31, this.rowHeight), 31, this.rowSpacing), 31, this.labelWidth), 31, this.labelHeight), 31, this.counterWidth), 31, this.counterHeight), 31, this.spacing), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Floats are printed as dp values, not the default float text.
        String b = formatDp(this.rowHeight);
        String b2 = formatDp(this.rowSpacing);
        String b3 = formatDp(this.labelWidth);
        String b4 = formatDp(this.labelHeight);
        String b5 = formatDp(this.counterWidth);
        String b6 = formatDp(this.counterHeight);
        String b7 = formatDp(this.spacing);
        StringBuilder sb = new StringBuilder("RecordConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", rowHeight=");
        sb.append(b);
        sb.append(", rowSpacing=");
        // Each appendAllFour call is given a value, a label, a value and a label, in that order.
        // The label passed last is followed by the first value of the next call, which keeps the
        // name=value chain intact.
        StringHelper.appendAllFour(sb, b2, ", labelWidth=", b3, ", labelHeight=");
        StringHelper.appendAllFour(sb, b4, ", counterWidth=", b5, ", counterHeight=");
        StringHelper.appendAllFour(sb, b6, ", spacing=", b7, ", maxRows=");
        sb.append(this.maxRows);
        sb.append(", labelStyle=");
        sb.append(this.labelStyle);
        sb.append(", counterStyle=");
        sb.append(this.counterStyle);
        sb.append(", detailStyle=");
        sb.append(this.detailStyle);
        sb.append(")");
        return sb.toString();
    }

    /** Dp equality: the same float, with NaN equal to NaN. */
    private static boolean equalDp(float a, float b) {
        // Float.compare treats all NaN values as equal and treats 0.0f and -0.0f as different,
        // unlike ==.
        return Float.compare(a, b) == 0;
    }

    private static int mixFloat(int hash, int multiplier, float value) {
        // Example: with hash 10 and a value of 0.0f (hash code 0), the result is (10 + 0) * 31 =
        // 310.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * The argument order differs from mixFloat: the value comes first and the running hash second.
     */
    private static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    private static String formatDp(float value) {
        // Example: 4.0f prints as 4.0.dp, and NaN prints as Dp.Unspecified.
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
