/*
 * A value object for one typeface lookup: family, weight, style, synthesis and a resource-loader
 * cache key. equals compares all five fields, and hashCode combines them in the same order.
 * toString prints the style and synthesis codes by name.
 */
package unnamed;

import java.util.Objects;

public final class TypefaceRequest {
    public final Object resourceLoaderCacheKey;
    public final SJ fontFamily;
    /**
     * toString names 0 None, 1 Weight, 2 Style and 65535 All; any other value is Invalid.
     */
    public final int fontSynthesis;
    /**
     * toString names 0 Normal and 1 Italic; any other value is Invalid.
     */
    public final int fontStyle;
    public final wK fontWeight;

    public TypefaceRequest(SJ fontFamily, wK fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypefaceRequest)) {
            return false;
        }
        // Objects.equals allows null on either side; the same holds for fontWeight and the cache
        // key.
        if (!Objects.equals(this.fontFamily, ((TypefaceRequest) other).fontFamily)) {
            return false;
        } else if (!Objects.equals(this.fontWeight, ((TypefaceRequest) other).fontWeight)) {
            return false;
        }
        if (this.fontStyle != ((TypefaceRequest) other).fontStyle) {
            return false;
        } else if (this.fontSynthesis != ((TypefaceRequest) other).fontSynthesis) {
            return false;
        }
        return Objects.equals(this.resourceLoaderCacheKey, ((TypefaceRequest) other).resourceLoaderCacheKey);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TypefaceRequest(fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        String style;
        if (this.fontStyle == 0) style = "Normal";
        else if (this.fontStyle == 1) style = "Italic";
        else style = "Invalid";
        builder.append(style);
        builder.append(", fontSynthesis=");
        String synthesis;
        if (this.fontSynthesis == 0) synthesis = "None";
        else if (this.fontSynthesis == 1) synthesis = "Weight";
        else if (this.fontSynthesis == 2) synthesis = "Style";
        else if (this.fontSynthesis == 65535) synthesis = "All";
        else synthesis = "Invalid";
        builder.append(synthesis);
        builder.append(", resourceLoaderCacheKey=");
        builder.append(this.resourceLoaderCacheKey);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        SJ family = this.fontFamily;
        // A null family hashes to 0, but fontWeight.a is read directly, so hashCode needs a
        // non-null weight.
        int hash = family != null ? family.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field. Example: family 0, weight a 7, style
        // 0, synthesis 1 gives ((0·31+7)·31+0)·31+1 = 6728 before the key is added.
        hash = ((hash * 31 + this.fontWeight.a) * 31 + this.fontStyle) * 31 + this.fontSynthesis;
        Object key = this.resourceLoaderCacheKey;
        // A null cache key adds 0.
        return hash * 31 + (key != null ? key.hashCode() : 0);
    }
}
