/*
 * Immutable record of one model input frame. It holds the bitmap, frame index and timestamp, route
 * key, plan type, coordinate space, raw and mapped cards and an optional failure reason, plus two
 * fixed thresholds. equals, hashCode and toString cover every field, so two samples are equal only
 * when all fields match, the bitmap included through its own equals.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModelInputSample {
    public final Bitmap bitmap;
    /**
     * Fixed at 0.5 for every instance, yet it still takes part in equals and hashCode.
     */
    public final float confidenceThreshold = 0.5f;
    public final String coordinateSpace;
    public final String failureReason;
    public final long frameIndex;
    public final List mappedCards;
    public final float nmsThreshold;
    public final String planType;
    public final Object rawCards;
    public final RouteKey routeKey;
    public final long timestampMs;

    public ModelInputSample(Bitmap bitmap, long frameIndex, long timestampMs, RouteKey routeKey, String planType, String coordinateSpace, List rawCards, List mappedCards, String failureReason) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.frameIndex = frameIndex;
        this.timestampMs = timestampMs;
        this.routeKey = routeKey;
        this.planType = planType;
        this.coordinateSpace = coordinateSpace;
        this.rawCards = rawCards;
        this.mappedCards = mappedCards;
        // Always 0.1, whatever arguments are passed.
        this.nmsThreshold = 0.1f;
        this.failureReason = failureReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelInputSample)) {
            return false;
        }
        ModelInputSample modelInputSample = (ModelInputSample) obj;
        // routeKey is compared by reference and the object fields through areEqual, which treats
        // two nulls as equal. Floats use Float.compare, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return Intrinsics.areEqual(this.bitmap, modelInputSample.bitmap) && this.frameIndex == modelInputSample.frameIndex && this.timestampMs == modelInputSample.timestampMs && this.routeKey == modelInputSample.routeKey && Intrinsics.areEqual(this.planType, modelInputSample.planType) && Intrinsics.areEqual(this.coordinateSpace, modelInputSample.coordinateSpace) && Intrinsics.areEqual(this.rawCards, modelInputSample.rawCards) && Intrinsics.areEqual(this.mappedCards, modelInputSample.mappedCards) && Float.compare(this.confidenceThreshold, modelInputSample.confidenceThreshold) == 0 && Float.compare(this.nmsThreshold, modelInputSample.nmsThreshold) == 0 && Intrinsics.areEqual(this.failureReason, modelInputSample.failureReason);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order as equals. routeKey and rawCards
        // must be non-null here because their hashCode is called directly, while a null
        // failureReason adds 0.
        int timeHash = HashUtils.combineLong(HashUtils.combineLong(this.bitmap.hashCode() * 31, this.frameIndex, 31), this.timestampMs, 31);
        int textHash = HttpStatusFormatter.combineString(HttpStatusFormatter.combineString((this.routeKey.hashCode() + timeHash) * 31, 31, this.planType), 31, this.coordinateSpace);
        int rawCardsHash = (this.rawCards.hashCode() + textHash) * 31;
        int thresholdHash = HashUtils.mixFloat(HashUtils.mixFloat(HttpStatusFormatter.combineList(this.mappedCards, rawCardsHash, 31), 31, this.confidenceThreshold), 31, this.nmsThreshold);
        String reason = this.failureReason;
        return thresholdHash + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelInputSampleCapture(bitmap=");
        sb.append(this.bitmap);
        sb.append(", frameIndex=");
        sb.append(this.frameIndex);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", routeKey=");
        sb.append(this.routeKey);
        sb.append(", planType=");
        sb.append(this.planType);
        sb.append(", coordinateSpace=");
        sb.append(this.coordinateSpace);
        sb.append(", rawCards=");
        sb.append(this.rawCards);
        sb.append(", mappedCards=");
        sb.append(this.mappedCards);
        sb.append(", confidenceThreshold=");
        sb.append(this.confidenceThreshold);
        sb.append(", nmsThreshold=");
        sb.append(this.nmsThreshold);
        sb.append(", failureReason=");
        return StringHelper.appendTwo(sb, this.failureReason, ")");
    }
}
