/*
 * Holds an immutable diagnostic record for one routed frame: frame index and size, pipeline and
 * executor times, strategy identity, preprocessing and scan results, Lua decisions, and the chosen
 * plan and route. toDiagnosticMap flattens the record into an insertion-ordered map headed by
 * schemaVersion 1 and pipelineMode route_packed_v1. In that map, play areas become plain
 * x/y/width/height maps, and four preprocess entries are copied to the top level. equals, hashCode
 * and toString each use all 26 fields, in declaration order, in the manner of a Kotlin data class.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.preprocess.NativeRelativeRect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RouteFrameDiagnosticContext {
    /**
     * The five primitive fields are compared with != in equals and are boxed as Long or Integer in
     * the map.
     */
    public final long frameIndex;
    public final long timestampMs;
    public final int frameWidth;
    public final int frameHeight;
    /**
     * This field and the two executor times below take part in equals, hashCode and toString, but
     * toDiagnosticMap does not write them.
     */
    public final long pipelineStartedAtMs;
    /**
     * This is a nullable boxed time: two nulls count as equal in equals, and null adds 0 in
     * hashCode.
     */
    public final Long executorQueuedAtMs;
    public final Long executorStartedAtMs;
    public final String strategyId;
    public final String strategyVersion;
    public final String strategyContentDigest;
    /**
     * This is nullable and is written unchanged, so the map can hold a null value under
     * preprocessFps.
     */
    public final Integer preprocessFps;
    /**
     * This is nullable. Besides its own entry, it supplies regionCount, sumRegionArea,
     * maxRegionArea and regions, the last renamed activeRegions.
     */
    public final Map preprocess;
    public final Map preprocessConfig;
    public final Map preprocessLua;
    public final Map businessLua;
    public final Map handScan;
    public final List specialAreaScan;
    /**
     * Every element must be a NativeRelativeRect, because toDiagnosticMap iterates with that type
     * and any other element throws ClassCastException there.
     */
    public final List activePlayAreas;
    /**
     * This array may be null. hashCode uses Arrays.hashCode and toString uses Arrays.toString, so
     * both read its elements; the diagnostic map leaves it out.
     */
    public final int[] specialCardSearchAreas;
    /**
     * The constructor rejects null here, so hashCode calls the set's own hashCode directly. The
     * diagnostic map leaves this set out.
     */
    public final Set eagleSuppressedPixelKeys;
    public final Map colorBootstrap;
    public final Map luaDecision;
    public final Map plan;
    public final String planType;
    /**
     * This may be null. When present, the map's routeKey value is its key string, not the object.
     */
    public final RouteKey routeKey;
    public final String fallbackReason;

    public RouteFrameDiagnosticContext(long frameIndex, long timestampMs, int frameWidth, int frameHeight, long pipelineStartedAtMs, Long executorQueuedAtMs, Long executorStartedAtMs, String strategyId, String strategyVersion, String strategyContentDigest, Integer preprocessFps, Map preprocess, Map preprocessConfig, Map preprocessLua, Map businessLua, Map handScan, List specialAreaScan, List activePlayAreas, int[] specialCardSearchAreas, Set eagleSuppressedPixelKeys, Map colorBootstrap, Map luaDecision, Map plan, String planType, RouteKey routeKey, String fallbackReason) {
        // Only these seven parameters must be non-null. Each check throws with the parameter's
        // name before any field is assigned; every other reference parameter may be null.
        Intrinsics.checkNotNullParameter(businessLua, "businessLua");
        Intrinsics.checkNotNullParameter(handScan, "handScan");
        Intrinsics.checkNotNullParameter(specialAreaScan, "specialAreaScan");
        Intrinsics.checkNotNullParameter(activePlayAreas, "activePlayAreas");
        Intrinsics.checkNotNullParameter(eagleSuppressedPixelKeys, "eagleSuppressedPixelKeys");
        Intrinsics.checkNotNullParameter(colorBootstrap, "colorBootstrap");
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.frameIndex = frameIndex;
        this.timestampMs = timestampMs;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.pipelineStartedAtMs = pipelineStartedAtMs;
        this.executorQueuedAtMs = executorQueuedAtMs;
        this.executorStartedAtMs = executorStartedAtMs;
        this.strategyId = strategyId;
        this.strategyVersion = strategyVersion;
        this.strategyContentDigest = strategyContentDigest;
        this.preprocessFps = preprocessFps;
        this.preprocess = preprocess;
        this.preprocessConfig = preprocessConfig;
        this.preprocessLua = preprocessLua;
        this.businessLua = businessLua;
        this.handScan = handScan;
        this.specialAreaScan = specialAreaScan;
        this.activePlayAreas = activePlayAreas;
        this.specialCardSearchAreas = specialCardSearchAreas;
        this.eagleSuppressedPixelKeys = eagleSuppressedPixelKeys;
        this.colorBootstrap = colorBootstrap;
        this.luaDecision = luaDecision;
        this.plan = plan;
        this.planType = planType;
        this.routeKey = routeKey;
        this.fallbackReason = fallbackReason;
    }

    /**
     * Each call builds a new map. preprocess, plan and the other maps, lists and values go in by
     * reference; only activePlayAreas is rebuilt.
     */
    public final LinkedHashMap toDiagnosticMap() {
        // The array length must match the entries below, so slots 0 through 26 are each filled
        // exactly once; an entry added or removed means changing 27.
        Pair[] pairArr = new Pair[27];
        // schemaVersion and pipelineMode are constants, identical for every frame.
        pairArr[0] = new Pair("schemaVersion", 1);
        pairArr[1] = new Pair("pipelineMode", "route_packed_v1");
        pairArr[2] = new Pair("frameIndex", Long.valueOf(this.frameIndex));
        pairArr[3] = new Pair("timestampMs", Long.valueOf(this.timestampMs));
        pairArr[4] = new Pair("frameWidth", Integer.valueOf(this.frameWidth));
        pairArr[5] = new Pair("frameHeight", Integer.valueOf(this.frameHeight));
        pairArr[6] = new Pair("strategyId", this.strategyId);
        pairArr[7] = new Pair("strategyVersion", this.strategyVersion);
        pairArr[8] = new Pair("strategyContentDigest", this.strategyContentDigest);
        pairArr[9] = new Pair("preprocessFps", this.preprocessFps);
        pairArr[10] = new Pair("preprocess", this.preprocess);
        pairArr[11] = new Pair("preprocessConfig", this.preprocessConfig);
        pairArr[12] = new Pair("preprocessLua", this.preprocessLua);
        pairArr[13] = new Pair("businessLua", this.businessLua);
        pairArr[14] = new Pair("handScan", this.handScan);
        pairArr[15] = new Pair("specialAreaScan", this.specialAreaScan);
        // Each rect becomes a four-entry map with the keys x, y, width and height, in that order,
        // holding the getters' values.
        List<NativeRelativeRect> list = this.activePlayAreas;
        // The input is a Collection, so collectionSizeOrDefault returns its size and the list is
        // presized exactly; 10 would apply only to a non-collection iterable.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NativeRelativeRect nativeRelativeRect : list) {
            arrayList.add(MapsKt.mapOf(new Pair[]{new Pair("x", nativeRelativeRect.getX()), new Pair("y", nativeRelativeRect.getY()), new Pair("width", nativeRelativeRect.getWidth()), new Pair("height", nativeRelativeRect.getHeight())}));
        }
        pairArr[16] = new Pair("activePlayAreas", arrayList);
        pairArr[17] = new Pair("colorBootstrap", this.colorBootstrap);
        // These four entries are lifted out of preprocess; a null preprocess or a missing
        // key yields a null value.
        pairArr[18] = new Pair("regionCount", this.preprocess == null ? null : this.preprocess.get("regionCount"));
        pairArr[19] = new Pair("sumRegionArea", this.preprocess == null ? null : this.preprocess.get("sumRegionArea"));
        pairArr[20] = new Pair("maxRegionArea", this.preprocess == null ? null : this.preprocess.get("maxRegionArea"));
        // The key read from preprocess is regions, but the key written is activeRegions.
        pairArr[21] = new Pair("activeRegions", this.preprocess == null ? null : this.preprocess.get("regions"));
        pairArr[22] = new Pair("luaDecision", this.luaDecision);
        pairArr[23] = new Pair("plan", this.plan);
        // str first holds planType for the planType entry and is then reused for routeKey. A
        // non-null routeKey replaces it with routeKey.key; otherwise the routeKey entry repeats
        // planType. For example, planType "direct" with a null routeKey gives "direct" under both
        // keys.
        String str = this.planType;
        pairArr[24] = new Pair("planType", str);
        RouteKey routeKey = this.routeKey;
        if (routeKey != null) {
            str = routeKey.key;
        }
        pairArr[25] = new Pair("routeKey", str);
        pairArr[26] = new Pair("fallbackReason", this.fallbackReason);
        // linkedMapOf keeps the array order, so iteration runs from schemaVersion to
        // fallbackReason.
        return MapsKt.linkedMapOf(pairArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so there is no separate null test.
        if (!(obj instanceof RouteFrameDiagnosticContext)) {
            return false;
        }
        RouteFrameDiagnosticContext routeFrameDiagnosticContext = (RouteFrameDiagnosticContext) obj;
        // The five primitive fields are checked first, with plain comparisons.
        if (this.frameIndex != routeFrameDiagnosticContext.frameIndex || this.timestampMs != routeFrameDiagnosticContext.timestampMs || this.frameWidth != routeFrameDiagnosticContext.frameWidth || this.frameHeight != routeFrameDiagnosticContext.frameHeight || this.pipelineStartedAtMs != routeFrameDiagnosticContext.pipelineStartedAtMs) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the map,
        // list and set fields compare by their standard content equality.
        if (!Intrinsics.areEqual(this.executorQueuedAtMs, routeFrameDiagnosticContext.executorQueuedAtMs) || !Intrinsics.areEqual(this.executorStartedAtMs, routeFrameDiagnosticContext.executorStartedAtMs) || !Intrinsics.areEqual(this.strategyId, routeFrameDiagnosticContext.strategyId) || !Intrinsics.areEqual(this.strategyVersion, routeFrameDiagnosticContext.strategyVersion) || !Intrinsics.areEqual(this.strategyContentDigest, routeFrameDiagnosticContext.strategyContentDigest) || !Intrinsics.areEqual(this.preprocessFps, routeFrameDiagnosticContext.preprocessFps) || !Intrinsics.areEqual(this.preprocess, routeFrameDiagnosticContext.preprocess) || !Intrinsics.areEqual(this.preprocessConfig, routeFrameDiagnosticContext.preprocessConfig) || !Intrinsics.areEqual(this.preprocessLua, routeFrameDiagnosticContext.preprocessLua) || !Intrinsics.areEqual(this.businessLua, routeFrameDiagnosticContext.businessLua) || !Intrinsics.areEqual(this.handScan, routeFrameDiagnosticContext.handScan) || !Intrinsics.areEqual(this.specialAreaScan, routeFrameDiagnosticContext.specialAreaScan) || !Intrinsics.areEqual(this.activePlayAreas, routeFrameDiagnosticContext.activePlayAreas) || !Intrinsics.areEqual(this.specialCardSearchAreas, routeFrameDiagnosticContext.specialCardSearchAreas) || !Intrinsics.areEqual(this.eagleSuppressedPixelKeys, routeFrameDiagnosticContext.eagleSuppressedPixelKeys) || !Intrinsics.areEqual(this.colorBootstrap, routeFrameDiagnosticContext.colorBootstrap) || !Intrinsics.areEqual(this.luaDecision, routeFrameDiagnosticContext.luaDecision) || !Intrinsics.areEqual(this.plan, routeFrameDiagnosticContext.plan) || !Intrinsics.areEqual(this.planType, routeFrameDiagnosticContext.planType) || this.routeKey != routeFrameDiagnosticContext.routeKey || !Intrinsics.areEqual(this.fallbackReason, routeFrameDiagnosticContext.fallbackReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The inline steps compute (running + fieldHash) * 31, with null counting as 0. Each
        // helper call takes the running value, one field and the multiplier 31, in declaration
        // order.
        int d = HashUtils.hashLong(Long.hashCode(this.frameIndex) * 31, this.timestampMs, 31);
        int i = HashUtils.hashInt(this.frameWidth, d, 31);
        int d2 = HashUtils.hashLong(HashUtils.hashInt(this.frameHeight, i, 31), this.pipelineStartedAtMs, 31);
        Long l = this.executorQueuedAtMs;
        // Worked example: if d2 is 7 and executorQueuedAtMs is null, this gives (7 + 0) * 31 =
        // 217.
        int hashCode = (d2 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.executorStartedAtMs;
        int hashCode2 = (hashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str = this.strategyId;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.strategyVersion;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.strategyContentDigest;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.preprocessFps;
        int c = StringHelper.hashObject(StringHelper.hashObject(StringHelper.hashObject(StringHelper.hashObject(StringHelper.hashObject((hashCode5 + (num == null ? 0 : num.hashCode())) * 31, 31, this.preprocess), 31, this.preprocessConfig), 31, this.preprocessLua), 31, this.businessLua), 31, this.handScan);
        int h = HttpStatusFormatter.hashList(this.specialAreaScan, c, 31);
        int h2 = HttpStatusFormatter.hashList(this.activePlayAreas, h, 31);
        // Arrays.hashCode hashes the array's elements and returns 0 for a null array.
        int hashCode6 = (Arrays.hashCode(this.specialCardSearchAreas) + h2) * 31;
        // There is no null check, because the constructor rejects a null set.
        int c2 = StringHelper.hashObject((this.eagleSuppressedPixelKeys.hashCode() + hashCode6) * 31, 31, this.colorBootstrap);
        Map map = this.luaDecision;
        int f = HttpStatusFormatter.hashString(StringHelper.hashObject((c2 + (map == null ? 0 : map.hashCode())) * 31, 31, this.plan), 31, this.planType);
        RouteKey routeKey = this.routeKey;
        int hashCode7 = (f + (routeKey == null ? 0 : routeKey.hashCode())) * 31;
        String str4 = this.fallbackReason;
        // The last field is added without a final multiplication by 31.
        return hashCode7 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces Name(field=value, ...) in data-class form, listing all 26 fields in declaration
        // order.
        StringBuilder sb = new StringBuilder("RouteFrameDiagnosticContext(frameIndex=");
        sb.append(this.frameIndex);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", frameWidth=");
        sb.append(this.frameWidth);
        sb.append(", frameHeight=");
        sb.append(this.frameHeight);
        sb.append(", pipelineStartedAtMs=");
        sb.append(this.pipelineStartedAtMs);
        sb.append(", executorQueuedAtMs=");
        sb.append(this.executorQueuedAtMs);
        sb.append(", executorStartedAtMs=");
        sb.append(this.executorStartedAtMs);
        sb.append(", strategyId=");
        sb.append(this.strategyId);
        sb.append(", strategyVersion=");
        sb.append(this.strategyVersion);
        sb.append(", strategyContentDigest=");
        sb.append(this.strategyContentDigest);
        sb.append(", preprocessFps=");
        sb.append(this.preprocessFps);
        sb.append(", preprocess=");
        sb.append(this.preprocess);
        sb.append(", preprocessConfig=");
        sb.append(this.preprocessConfig);
        sb.append(", preprocessLua=");
        sb.append(this.preprocessLua);
        sb.append(", businessLua=");
        sb.append(this.businessLua);
        sb.append(", handScan=");
        sb.append(this.handScan);
        sb.append(", specialAreaScan=");
        sb.append(this.specialAreaScan);
        sb.append(", activePlayAreas=");
        sb.append(this.activePlayAreas);
        sb.append(", specialCardSearchAreas=");
        // Arrays.toString prints the elements, for example [1, 2, 3]; appending the array directly
        // would print only its type and identity hash.
        sb.append(Arrays.toString(this.specialCardSearchAreas));
        sb.append(", eagleSuppressedPixelKeys=");
        sb.append(this.eagleSuppressedPixelKeys);
        sb.append(", colorBootstrap=");
        sb.append(this.colorBootstrap);
        sb.append(", luaDecision=");
        sb.append(this.luaDecision);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", planType=");
        sb.append(this.planType);
        sb.append(", routeKey=");
        sb.append(this.routeKey);
        sb.append(", fallbackReason=");
        return StringHelper.finishString(sb, this.fallbackReason, ")");
    }
}
