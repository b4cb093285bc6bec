/*
 * Immutable record of one special-card scan: timings, region and component counts, candidate and
 * hit counts, an optional error, optional badge-search counters and an optional direct-read flag.
 * toMap flattens it into an insertion-ordered map, nesting the badge counters under their own key
 * and leaving out absent optional parts. equals, hashCode and toString cover all fourteen fields.
 * The mask constructor lets callers pass only some values and have the rest set to zero or null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public final class SpecialCardScanStats {
    /**
     * Only the mask constructor decides this flag for callers who pass a mask; there it is true
     * unless bit 0 is set.
     */
    public final boolean enabled;
    public final long copyMs;
    public final long maskMs;
    public final long searchMs;
    public final int roiCount;
    public final long roiPixels;
    public final int componentCount;
    public final int suppressedComponentCount;
    public final int candidateCount;
    public final long windowCount;
    public final int hitCount;
    /**
     * Null when the scan did not report an error; toMap still emits the key with a null value.
     */
    public final String error;
    /**
     * When null, toMap leaves out the whole nested "badgeSearch" map.
     */
    public final BadgeSearchStats eagleBadgeSearch;
    /**
     * Boxed so that null means the flag was never recorded; toMap then omits the key instead of
     * writing false.
     */
    public final Boolean bitmapDirectRead;

    public SpecialCardScanStats(boolean enabled, long copyMs, long maskMs, long searchMs, int roiCount, long roiPixels, int componentCount, int suppressedComponentCount, int candidateCount, long windowCount, int hitCount, String error, BadgeSearchStats eagleBadgeSearch, Boolean bitmapDirectRead) {
        this.enabled = enabled;
        this.copyMs = copyMs;
        this.maskMs = maskMs;
        this.searchMs = searchMs;
        this.roiCount = roiCount;
        this.roiPixels = roiPixels;
        this.componentCount = componentCount;
        this.suppressedComponentCount = suppressedComponentCount;
        this.candidateCount = candidateCount;
        this.windowCount = windowCount;
        this.hitCount = hitCount;
        this.error = error;
        this.eagleBadgeSearch = eagleBadgeSearch;
        this.bitmapDirectRead = bitmapDirectRead;
    }

    // Each set bit in mask replaces the matching argument with its default; bit 0 turns enabled off.
    public SpecialCardScanStats(long copyMs, long maskMs, long searchMs, int roiCount, long roiPixels, int componentCount, int suppressedComponentCount, int candidateCount, long windowCount, int hitCount, String error, BadgeSearchStats eagleBadgeSearch, Boolean bitmapDirectRead, int mask) {
        // Mask 0 keeps every argument and sets enabled to true. Mask 6 (bits 1 and 2) zeroes
        // copyMs and maskMs. Mask 2049 gives enabled false and a null error.
        this((mask & 1) == 0, (mask & 2) != 0 ? 0L : copyMs, (mask & 4) != 0 ? 0L : maskMs, (mask & 8) != 0 ? 0L : searchMs, (mask & 16) != 0 ? 0 : roiCount, (mask & 32) != 0 ? 0L : roiPixels, (mask & 64) != 0 ? 0 : componentCount, (mask & 128) != 0 ? 0 : suppressedComponentCount, (mask & 256) != 0 ? 0 : candidateCount, (mask & 512) != 0 ? 0L : windowCount, (mask & 1024) != 0 ? 0 : hitCount, (mask & 2048) != 0 ? null : error, (mask & 4096) != 0 ? null : eagleBadgeSearch, (mask & 8192) != 0 ? null : bitmapDirectRead);
    }

    public final LinkedHashMap toMap() {
        // These twelve entries are always present, in this order, before any optional key is
        // added.
        Pair[] pairArr = new Pair[12];
        pairArr[0] = new Pair("enabled", this.enabled);
        pairArr[1] = new Pair("copyMs", Long.valueOf(this.copyMs));
        pairArr[2] = new Pair("maskMs", Long.valueOf(this.maskMs));
        pairArr[3] = new Pair("searchMs", Long.valueOf(this.searchMs));
        pairArr[4] = new Pair("roiCount", Integer.valueOf(this.roiCount));
        pairArr[5] = new Pair("roiPixels", Long.valueOf(this.roiPixels));
        pairArr[6] = new Pair("componentCount", Integer.valueOf(this.componentCount));
        pairArr[7] = new Pair("suppressedComponentCount", Integer.valueOf(this.suppressedComponentCount));
        pairArr[8] = new Pair("candidateCount", Integer.valueOf(this.candidateCount));
        pairArr[9] = new Pair("windowCount", Long.valueOf(this.windowCount));
        pairArr[10] = new Pair("hitCount", Integer.valueOf(this.hitCount));
        pairArr[11] = new Pair("error", this.error);
        // The result is a LinkedHashMap, so serialising it keeps the key order above, with the
        // optional keys after it.
        LinkedHashMap linkedMap = MapsKt.linkedMapOf(pairArr);
        BadgeSearchStats badgeSearchStats = this.eagleBadgeSearch;
        // The nested key is "badgeSearch", not the field name.
        if (badgeSearchStats != null) {
            Pair[] pairArr2 = new Pair[8];
            pairArr2[0] = new Pair("windows", Long.valueOf(badgeSearchStats.windows));
            pairArr2[1] = new Pair("redPassed", Long.valueOf(badgeSearchStats.redPassed));
            pairArr2[2] = new Pair("contrastPassed", Long.valueOf(badgeSearchStats.contrastPassed));
            pairArr2[3] = new Pair("nccEvaluated", Long.valueOf(badgeSearchStats.nccEvaluated));
            // A best NCC is reported only when at least one was evaluated; with nccEvaluated 0 the
            // entry holds null, not a meaningless default score.
            pairArr2[4] = new Pair("bestEvaluatedNcc", badgeSearchStats.nccEvaluated > 0 ? Double.valueOf(badgeSearchStats.bestEvaluatedNcc) : null);
            pairArr2[5] = new Pair("blockEvaluated", Long.valueOf(badgeSearchStats.blockEvaluated));
            // Same rule for the block score: blockEvaluated 0 gives a null bestBlockNcc.
            pairArr2[6] = new Pair("bestBlockNcc", badgeSearchStats.blockEvaluated > 0 ? Double.valueOf(badgeSearchStats.bestBlockNcc) : null);
            pairArr2[7] = new Pair("rescuedCandidates", Integer.valueOf(badgeSearchStats.rescuedCandidates));
            linkedMap.put("badgeSearch", MapsKt.linkedMapOf(pairArr2));
        }
        Boolean directRead = this.bitmapDirectRead;
        if (directRead != null) {
            // Unboxed and re-boxed, so the map holds Boolean.TRUE or Boolean.FALSE.
            linkedMap.put("bitmapDirectRead", Boolean.valueOf(directRead.booleanValue()));
        }
        return linkedMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialCardScanStats)) {
            return false;
        }
        SpecialCardScanStats specialCardScanStats = (SpecialCardScanStats) obj;
        // Primitive fields compare with !=, and the three nullable fields use Intrinsics.areEqual,
        // so two nulls count as equal.
        if (this.enabled != specialCardScanStats.enabled || this.copyMs != specialCardScanStats.copyMs || this.maskMs != specialCardScanStats.maskMs || this.searchMs != specialCardScanStats.searchMs || this.roiCount != specialCardScanStats.roiCount || this.roiPixels != specialCardScanStats.roiPixels || this.componentCount != specialCardScanStats.componentCount || this.suppressedComponentCount != specialCardScanStats.suppressedComponentCount || this.candidateCount != specialCardScanStats.candidateCount || this.windowCount != specialCardScanStats.windowCount || this.hitCount != specialCardScanStats.hitCount || !Intrinsics.areEqual(this.error, specialCardScanStats.error) || !Intrinsics.areEqual(this.eagleBadgeSearch, specialCardScanStats.eagleBadgeSearch) || !Intrinsics.areEqual(this.bitmapDirectRead, specialCardScanStats.bitmapDirectRead)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Folds the primitive fields in declaration order, starting from enabled times 31, through
        // HashUtils with 31 as the multiplier. Any field added to equals must also be added to
        // this chain.
        int combineInt = HashUtils.combineInt(this.hitCount, HashUtils.combineLong(HashUtils.combineInt(this.candidateCount, HashUtils.combineInt(this.suppressedComponentCount, HashUtils.combineInt(this.componentCount, HashUtils.combineLong(HashUtils.combineInt(this.roiCount, HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(Boolean.hashCode(this.enabled) * 31, this.copyMs, 31), this.maskMs, 31), this.searchMs, 31), 31), this.roiPixels, 31), 31), 31), 31), this.windowCount, 31), 31);
        String errorText = this.error;
        // Each nullable field adds 0 when null, then the running value is multiplied by 31 before
        // the next field is added.
        int hashCode2 = (combineInt + (errorText == null ? 0 : errorText.hashCode())) * 31;
        BadgeSearchStats badgeSearchStats = this.eagleBadgeSearch;
        if (badgeSearchStats == null) {
            hashCode = 0;
        } else {
            hashCode = badgeSearchStats.hashCode();
        }
        int hashCode3 = (hashCode2 + hashCode) * 31;
        Boolean directRead = this.bitmapDirectRead;
        // The last field is added without a further multiplication.
        return hashCode3 + (directRead != null ? directRead.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean enabled = this.enabled;
        long copyMs = this.copyMs;
        long maskMs = this.maskMs;
        long searchMs = this.searchMs;
        int roiCount = this.roiCount;
        long roiPixels = this.roiPixels;
        int componentCount = this.componentCount;
        int suppressedComponentCount = this.suppressedComponentCount;
        int candidateCount = this.candidateCount;
        long windowCount = this.windowCount;
        int hitCount = this.hitCount;
        String errorText = this.error;
        BadgeSearchStats badgeSearchStats = this.eagleBadgeSearch;
        Boolean directRead = this.bitmapDirectRead;
        // Fields appear in declaration order; null optionals print as the text "null".
        StringBuilder sb = new StringBuilder("SpecialCardScanStats(enabled=");
        sb.append(enabled);
        sb.append(", copyMs=");
        sb.append(copyMs);
        sb.append(", maskMs=");
        sb.append(maskMs);
        sb.append(", searchMs=");
        sb.append(searchMs);
        sb.append(", roiCount=");
        sb.append(roiCount);
        sb.append(", roiPixels=");
        sb.append(roiPixels);
        sb.append(", componentCount=");
        sb.append(componentCount);
        sb.append(", suppressedComponentCount=");
        sb.append(suppressedComponentCount);
        sb.append(", candidateCount=");
        sb.append(candidateCount);
        sb.append(", windowCount=");
        sb.append(windowCount);
        sb.append(", hitCount=");
        sb.append(hitCount);
        sb.append(", error=");
        sb.append(errorText);
        sb.append(", eagleBadgeSearch=");
        sb.append(badgeSearchStats);
        sb.append(", bitmapDirectRead=");
        sb.append(directRead);
        sb.append(")");
        return sb.toString();
    }
}
