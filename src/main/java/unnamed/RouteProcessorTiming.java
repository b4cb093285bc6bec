/*
 * Immutable record of one route-processing run: a required body duration in milliseconds, optional
 * detector, inference, preprocess and postprocess durations, an optional processor instance id and
 * optional joker color statistics. toMap turns it into an ordered map without the absent values.
 * equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RouteProcessorTiming {
    /**
     * Primitive, so it always appears in toMap's output, boxed as a Long.
     */
    public final long routeProcessorBodyMs;

    /**
     * Boxed so a missing measurement can be null and be left out of toMap.
     */
    public final Long detectorTotalMs;

    public final Long detectorInferenceMs;

    public final Long preprocessMs;

    public final Long postprocessMs;

    public final String processorInstanceId;

    /**
     * Written into toMap through its own toMap, under the key "jokerColor" rather than the field
     * name.
     */
    public final JokerColorStats jokerColorStats;

    public RouteProcessorTiming(long routeProcessorBodyMs, Long detectorTotalMs, Long detectorInferenceMs, Long preprocessMs, Long postprocessMs, String processorInstanceId, JokerColorStats jokerColorStats) {
        this.routeProcessorBodyMs = routeProcessorBodyMs;
        this.detectorTotalMs = detectorTotalMs;
        this.detectorInferenceMs = detectorInferenceMs;
        this.preprocessMs = preprocessMs;
        this.postprocessMs = postprocessMs;
        this.processorInstanceId = processorInstanceId;
        this.jokerColorStats = jokerColorStats;
    }

    // Only entries with a non-null value are kept.
    public final LinkedHashMap toMap() {
        // Keys follow field order. For example, with routeProcessorBodyMs 12, processorInstanceId
        // "p1" and every other field null, the result is {routeProcessorBodyMs=12,
        // processorInstanceId=p1}, still in that order because both maps are LinkedHashMaps.
        final LinkedHashMap map = MapsKt.linkedMapOf(new kotlin.Pair("routeProcessorBodyMs", this.routeProcessorBodyMs), new kotlin.Pair("detectorTotalMs", this.detectorTotalMs), new kotlin.Pair("detectorInferenceMs", this.detectorInferenceMs), new kotlin.Pair("preprocessMs", this.preprocessMs), new kotlin.Pair("postprocessMs", this.postprocessMs), new kotlin.Pair("processorInstanceId", this.processorInstanceId), new kotlin.Pair("jokerColor", (this.jokerColorStats != null) ? this.jokerColorStats.toMap() : null));
        // Filtering into a new map avoids removing entries from the map being iterated, which
        // would throw ConcurrentModificationException.
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteProcessorTiming)) {
            return false;
        }
        RouteProcessorTiming that = (RouteProcessorTiming)other;
        // The long is compared directly; the boxed fields use Intrinsics.areEqual, so two nulls
        // are equal.
        if (this.routeProcessorBodyMs != that.routeProcessorBodyMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectorTotalMs, that.detectorTotalMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectorInferenceMs, that.detectorInferenceMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessMs, that.preprocessMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postprocessMs, that.postprocessMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processorInstanceId, that.processorInstanceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.jokerColorStats, that.jokerColorStats);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a value such as 12 hashes to 12; each
        // later field multiplies the running result by 31 and adds its own hash, or 0 when null.
        int result = Long.hashCode(this.routeProcessorBodyMs);
        result = result * 31 + ((this.detectorTotalMs == null) ? 0 : this.detectorTotalMs.hashCode());
        result = result * 31 + ((this.detectorInferenceMs == null) ? 0 : this.detectorInferenceMs.hashCode());
        result = result * 31 + ((this.preprocessMs == null) ? 0 : this.preprocessMs.hashCode());
        result = result * 31 + ((this.postprocessMs == null) ? 0 : this.postprocessMs.hashCode());
        result = result * 31 + ((this.processorInstanceId == null) ? 0 : this.processorInstanceId.hashCode());
        result = result * 31 + ((this.jokerColorStats == null) ? 0 : this.jokerColorStats.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RouteProcessorTiming(routeProcessorBodyMs=");
        sb.append(this.routeProcessorBodyMs);
        sb.append(", detectorTotalMs=");
        sb.append(this.detectorTotalMs);
        sb.append(", detectorInferenceMs=");
        sb.append(this.detectorInferenceMs);
        sb.append(", preprocessMs=");
        sb.append(this.preprocessMs);
        sb.append(", postprocessMs=");
        sb.append(this.postprocessMs);
        sb.append(", processorInstanceId=");
        sb.append(this.processorInstanceId);
        sb.append(", jokerColorStats=");
        sb.append(this.jokerColorStats);
        sb.append(")");
        return sb.toString();
    }
}
