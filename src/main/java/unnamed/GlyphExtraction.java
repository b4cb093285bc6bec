/*
 * Immutable value type holding twelve results of a glyph extraction: a quantized int array, two
 * bounds, three counts, a selected area, four edge flags and a failure reason. The constructor
 * substitutes defaults chosen by a bitmask, and equals, hashCode and toString each walk all twelve
 * fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.Arrays;

public final class GlyphExtraction {
    /**
     * Compared by reference in equals, because Intrinsics.areEqual falls back to the array's own
     * equals, yet hashed and printed by content through Arrays.hashCode and Arrays.toString.
     */
    public final int[] quantized;

    public final PokerImageProcessor.Bounds roiBounds;

    public final PokerImageProcessor.Bounds componentBounds;

    public final int maskPixelCount;

    public final int componentCount;

    public final int eligibleComponentCount;

    /**
     * Boxed so it can be null, which is also what mask bit 64 produces.
     */
    public final Integer selectedComponentArea;

    public final boolean touchesLeftEdge;

    public final boolean touchesTopEdge;

    public final boolean touchesRightEdge;

    public final boolean touchesBottomEdge;

    /**
     * Nullable; mask bit 2048 forces it to null regardless of the argument.
     */
    public final String failureReason;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public GlyphExtraction(int[] quantized, PokerImageProcessor.Bounds roiBounds, PokerImageProcessor.Bounds componentBounds, int maskPixelCount, int componentCount, int eligibleComponentCount, Integer selectedComponentArea, boolean touchesLeftEdge, boolean touchesTopEdge, boolean touchesRightEdge, boolean touchesBottomEdge, String failureReason, int defaultsMask) {
        // Bits map to arguments in order, from 1 for quantized up to 2048 for failureReason;
        // references default to null, counts to 0 and edge flags to false. For example, a mask of
        // 2049 (2048 + 1) drops quantized and failureReason and keeps the other ten arguments,
        // while a mask of 0 keeps all twelve.
        this.quantized = (defaultsMask & 1) != 0 ? null : quantized;
        this.roiBounds = (defaultsMask & 2) != 0 ? null : roiBounds;
        this.componentBounds = (defaultsMask & 4) != 0 ? null : componentBounds;
        this.maskPixelCount = (defaultsMask & 8) != 0 ? 0 : maskPixelCount;
        this.componentCount = (defaultsMask & 16) != 0 ? 0 : componentCount;
        this.eligibleComponentCount = (defaultsMask & 32) != 0 ? 0 : eligibleComponentCount;
        this.selectedComponentArea = (defaultsMask & 64) != 0 ? null : selectedComponentArea;
        this.touchesLeftEdge = (defaultsMask & 128) != 0 ? false : touchesLeftEdge;
        this.touchesTopEdge = (defaultsMask & 256) != 0 ? false : touchesTopEdge;
        this.touchesRightEdge = (defaultsMask & 512) != 0 ? false : touchesRightEdge;
        this.touchesBottomEdge = (defaultsMask & 1024) != 0 ? false : touchesBottomEdge;
        this.failureReason = (defaultsMask & 2048) != 0 ? null : failureReason;
    }
    
    @Override
    public final boolean equals(Object other) {
        // Fields are checked in declaration order and the first mismatch returns false; the
        // nullable fields compare through Intrinsics.areEqual, so null equals null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlyphExtraction)) {
            return false;
        }
        GlyphExtraction that = (GlyphExtraction)other;
        if (!Intrinsics.areEqual(this.quantized, that.quantized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roiBounds, that.roiBounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentBounds, that.componentBounds)) {
            return false;
        }
        if (this.maskPixelCount != that.maskPixelCount) {
            return false;
        }
        if (this.componentCount != that.componentCount) {
            return false;
        }
        if (this.eligibleComponentCount != that.eligibleComponentCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedComponentArea, that.selectedComponentArea)) {
            return false;
        }
        if (this.touchesLeftEdge != that.touchesLeftEdge) {
            return false;
        }
        if (this.touchesTopEdge != that.touchesTopEdge) {
            return false;
        }
        if (this.touchesRightEdge != that.touchesRightEdge) {
            return false;
        }
        if (this.touchesBottomEdge != that.touchesBottomEdge) {
            return false;
        }
        return Intrinsics.areEqual(this.failureReason, that.failureReason);
    }
    
    @Override
    public final int hashCode() {
        // Each field is folded in declaration order by adding its hash to the running result and
        // multiplying by 31, with nulls counting as 0; failureReason, the last, is added without a
        // final multiply. The int and boolean steps go through HashSteps.addInt and
        // HttpStatusFormatter.addBoolean, which receive the running result and the multiplier 31.
        int result = ((this.quantized == null) ? 0 : Arrays.hashCode(this.quantized)) * 31;
        result = (result + ((this.roiBounds == null) ? 0 : this.roiBounds.hashCode())) * 31;
        result = (result + ((this.componentBounds == null) ? 0 : this.componentBounds.hashCode())) * 31;
        result = HashSteps.addInt(this.maskPixelCount, result, 31);
        result = HashSteps.addInt(this.componentCount, result, 31);
        result = HashSteps.addInt(this.eligibleComponentCount, result, 31);
        result = (result + ((this.selectedComponentArea == null) ? 0 : this.selectedComponentArea.hashCode())) * 31;
        result = HttpStatusFormatter.addBoolean(result, 31, this.touchesLeftEdge);
        result = HttpStatusFormatter.addBoolean(result, 31, this.touchesTopEdge);
        result = HttpStatusFormatter.addBoolean(result, 31, this.touchesRightEdge);
        result = HttpStatusFormatter.addBoolean(result, 31, this.touchesBottomEdge);
        return result + ((this.failureReason == null) ? 0 : this.failureReason.hashCode());
    }
    
    @Override
    public final String toString() {
        // The array is printed by content through Arrays.toString, which gives "null" for a null
        // array; the remaining fields are appended in declaration order, with failureReason and
        // the closing ")" handed to StringHelper.finish.
        final StringBuilder sb = StringHelper.concat("GlyphExtraction(quantized=", Arrays.toString(this.quantized), ", roiBounds=");
        sb.append(this.roiBounds);
        sb.append(", componentBounds=");
        sb.append(this.componentBounds);
        sb.append(", maskPixelCount=");
        sb.append(this.maskPixelCount);
        sb.append(", componentCount=");
        sb.append(this.componentCount);
        sb.append(", eligibleComponentCount=");
        sb.append(this.eligibleComponentCount);
        sb.append(", selectedComponentArea=");
        sb.append(this.selectedComponentArea);
        sb.append(", touchesLeftEdge=");
        sb.append(this.touchesLeftEdge);
        sb.append(", touchesTopEdge=");
        sb.append(this.touchesTopEdge);
        sb.append(", touchesRightEdge=");
        sb.append(this.touchesRightEdge);
        sb.append(", touchesBottomEdge=");
        sb.append(this.touchesBottomEdge);
        sb.append(", failureReason=");
        return StringHelper.finish(sb, this.failureReason, ")");
    }
}
