/*
 * Holds the counts and samples from reclassifying joker card colors, and turns them into telemetry
 * signals or a serializable map. logAll sends one signal per category that has a positive count,
 * but only when totalCount is non-zero. toMap derives combined counts, keeps at most eight
 * samples, and drops null values at both the sample and the top level. equals, hashCode and
 * toString give value semantics over all ten fields.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JokerColorStats {
    /**
     * Gates logAll: with zero here, nothing is logged even if the category counts are positive.
     */
    public final int totalCount;
    public final int dToXCount;
    public final int xToDCount;
    public final int unchangedCount;
    public final int lowMarginCount;
    public final int invalidRoiCount;
    public final int errorCount;
    /**
     * Nullable; omitted from the toMap output when null.
     */
    public final Double minMargin;
    /**
     * Nullable; omitted from the toMap output when null.
     */
    public final String lastErrorType;
    /**
     * Expected to contain ReclassifiedCard elements, because toMap casts each element it reads.
     */
    public final List samples;

    public JokerColorStats(int totalCount, int dToXCount, int xToDCount,
                           int unchangedCount, int lowMarginCount,
                           int invalidRoiCount, int errorCount,
                           Double minMargin, String lastErrorType,
                           List samples) {
        // Only samples is null-checked; the counts are stored as given, with no check that they
        // add up to totalCount.
        Intrinsics.checkNotNullParameter(samples, "samples");
        this.totalCount = totalCount;
        this.dToXCount = dToXCount;
        this.xToDCount = xToDCount;
        this.unchangedCount = unchangedCount;
        this.lowMarginCount = lowMarginCount;
        this.invalidRoiCount = invalidRoiCount;
        this.errorCount = errorCount;
        this.minMargin = minMargin;
        this.lastErrorType = lastErrorType;
        this.samples = samples;
    }

    public static final void logReclassification(
            String source,
            JokerColorStats stats,
            LogEvent event,
            int count) {
        // A zero or negative count produces no signal, so empty categories stay silent.
        if (count <= 0) {
            return;
        }
        String logName = event.signal;
        int totalCount = stats.totalCount;
        // The message carries the caller's source, the event's signal name, this category's count
        // and the overall total. For example: "[JokerColor] source=scan signal=X count=2
        // total=10".
        String msg =
                "[JokerColor] source=" + source
                        + " signal=" + logName
                        + " count=" + count
                        + " total=" + totalCount;
        RecordingTelemetry.logSignal$default(
                event,
                msg,
                "JokerColorReclassifier",
                0,
                count,
                null,
                40);
    }

    public final void logAll(String source) {
        if (this.totalCount == 0) {
            return;
        }

        // Signals go out in a fixed order: D to X, X to D, unchanged, low margin, invalid ROI,
        // then error.
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_D_TO_X, this.dToXCount);
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_X_TO_D, this.xToDCount);
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_UNCHANGED, this.unchangedCount);
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_LOW_MARGIN, this.lowMarginCount);
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_INVALID_ROI, this.invalidRoiCount);
        JokerColorStats.logReclassification(source, this, LogEvent.JOKER_COLOR_ERROR, this.errorCount);
    }

    public final LinkedHashMap toMap() {
        // Example: with 11 samples, 3 are reported as truncated; with 5, the value -3 is clamped
        // to 0.
        int truncated = this.samples.size() - 8;
        int samplesTruncatedCount = truncated < 0 ? 0 : truncated;
        Iterable sampledSamples = (Iterable) CollectionsKt.take((Iterable) this.samples, 8);
        // correctionCount sums both flip directions, so 2 D to X plus 3 X to D gives 5.
        // fallbackCount likewise sums the invalid-ROI and error counts.
        int correctionCount = this.dToXCount + this.xToDCount;
        int fallbackCount = this.invalidRoiCount + this.errorCount;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sampledSamples, 10));

        Iterator iterator = sampledSamples.iterator();
        while (iterator.hasNext()) {
            ReclassifiedCard sample = (ReclassifiedCard) iterator.next();
            // bounds is read directly, so every sample must have non-null bounds. Its x, y, width
            // and height form a nested map.
            LinkedHashMap listItem = MapsKt.linkedMapOf(
                    new Pair("detectorLabel", sample.detectorLabel),
                    new Pair("finalLabel", sample.finalLabel),
                    new Pair("status", sample.status),
                    new Pair("redExcess", sample.redExcess),
                    new Pair("margin", sample.margin),
                    new Pair("errorType", sample.errorType),
                    new Pair("bounds", MapsKt.mapOf(
                            new Pair("x", sample.bounds.getX()),
                            new Pair("y", sample.bounds.getY()),
                            new Pair("width", sample.bounds.getWidth()),
                            new Pair("height", sample.bounds.getHeight()))));

            // Null-valued fields, such as an absent errorType, are left out instead of being
            // stored as null. LinkedHashMap keeps the key order.
            LinkedHashMap filtered = new LinkedHashMap();

            for (Map.Entry entry : (Set<Map.Entry>) listItem.entrySet()) {
                if (entry.getValue() != null) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            arrayList.add(filtered);
        }

        // sampleCount reports the full sample list size, while the samples entry holds at most
        // eight entries; the difference is samplesTruncatedCount.
        LinkedHashMap linkedHashMapOf = MapsKt.linkedMapOf(
                new Pair("schemaVersion", 1),
                new Pair("algorithm", "darkest20_red_excess_v1"),
                new Pair("totalCount", this.totalCount),
                new Pair("correctionCount", correctionCount),
                new Pair("dToXCount", this.dToXCount),
                new Pair("xToDCount", this.xToDCount),
                new Pair("unchangedCount", this.unchangedCount),
                new Pair("lowMarginCount", this.lowMarginCount),
                new Pair("invalidRoiCount", this.invalidRoiCount),
                new Pair("errorCount", this.errorCount),
                new Pair("fallbackCount", fallbackCount),
                new Pair("minMargin", this.minMargin),
                new Pair("lastErrorType", this.lastErrorType),
                new Pair("sampleCount", this.samples.size()),
                new Pair("samplesTruncatedCount", samplesTruncatedCount),
                new Pair("samples", arrayList)
        );
        // Drops null-valued top-level entries, so minMargin and lastErrorType appear only when
        // set.
        LinkedHashMap filteredMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapOf.entrySet()) {
            if (entry.getValue() != null) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }

        return filteredMap;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all ten fields in declaration order. Nullable fields and the sample list use
        // null-aware equality.
        if (this == other) {
            return true;
        }
        if (!(other instanceof JokerColorStats)) {
            return false;
        }

        JokerColorStats otherStats = (JokerColorStats) other;
        if (this.totalCount != otherStats.totalCount) {
            return false;
        }
        if (this.dToXCount != otherStats.dToXCount) {
            return false;
        }
        if (this.xToDCount != otherStats.xToDCount) {
            return false;
        }
        if (this.unchangedCount != otherStats.unchangedCount) {
            return false;
        }
        if (this.lowMarginCount != otherStats.lowMarginCount) {
            return false;
        }
        if (this.invalidRoiCount != otherStats.invalidRoiCount) {
            return false;
        }
        if (this.errorCount != otherStats.errorCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minMargin, otherStats.minMargin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastErrorType, otherStats.lastErrorType)) {
            return false;
        }
        return Intrinsics.areEqual(this.samples, otherStats.samples);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in the same order, with multiplier 31; a null field
        // contributes 0, so equal objects hash alike.
        int result = Integer.hashCode(this.totalCount) * 31
                + Integer.hashCode(this.dToXCount);
        result = result * 31 + Integer.hashCode(this.xToDCount);
        result = result * 31 + Integer.hashCode(this.unchangedCount);
        result = result * 31 + Integer.hashCode(this.lowMarginCount);
        result = result * 31 + Integer.hashCode(this.invalidRoiCount);
        result = result * 31 + Integer.hashCode(this.errorCount);
        result = result * 31 + (this.minMargin == null ? 0 : this.minMargin.hashCode());
        result = result * 31 + (this.lastErrorType == null ? 0 : this.lastErrorType.hashCode());
        return result * 31 + this.samples.hashCode();
    }

    @Override
    public String toString() {
        // Renders every field in declaration order under the label
        // JokerColorReclassificationStats.
        return "JokerColorReclassificationStats(" +
                "totalCount=" + this.totalCount +
                ", dToXCount=" + this.dToXCount +
                ", xToDCount=" + this.xToDCount +
                ", unchangedCount=" + this.unchangedCount +
                ", lowMarginCount=" + this.lowMarginCount +
                ", invalidRoiCount=" + this.invalidRoiCount +
                ", errorCount=" + this.errorCount +
                ", minMargin=" + this.minMargin +
                ", lastErrorType=" + this.lastErrorType +
                ", samples=" + this.samples +
                ")";
    }

}
