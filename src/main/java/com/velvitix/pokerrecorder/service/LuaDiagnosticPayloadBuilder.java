/*
 * Assembles the result map that describes one Lua script run: timings, recognition counts, image
 * size and caller-supplied summaries. The single build method nests per-stage timings under
 * stageDurations, then adds failure and diagnostic data. When isDev is true it also attaches the
 * area configs, display payload, state keys, logs and events. When isDev is false,
 * compactDiagnostic cuts the diagnostic map down to a fixed list of summary keys.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public final class LuaDiagnosticPayloadBuilder {
    public static final int $stable = 0;
    /**
     * Shared instance; the builder keeps no fields, so every caller gets the same behavior.
     */
    public static final LuaDiagnosticPayloadBuilder INSTANCE = new LuaDiagnosticPayloadBuilder();

    private LuaDiagnosticPayloadBuilder() {
    }

    /**
     * Returns a mutable map whose keys depend on the flags. For example, success=false with a
     * reason "timeout" adds failureReason, while success=true drops any reason given.
     * failureReason is the only nullable reference input. The other maps and lists must be
     * non-null and are stored by reference.
     */
    public final Map<String, Object> build(boolean isDev, boolean success, String failureReason, long durationMs, long inputBuildMs, long displayApplyMs, long eventDispatchMs, long blackScreenMs, int recognizedCardCount, int imageWidth, int imageHeight, boolean displayChanged, Map<String, ?> inputSummary, Map<String, ?> executorMetrics, Map<String, ?> luaInternalMetrics, Map<String, ?> areaConfigs, Map<String, ?> displayPayload, List<String> outputStateKeys, Map<String, ?> diagnostic, List<?> logs, List<?> events, List<String> eventNames, boolean needsBlackScreenCheck) {
        Map<String, ?> diagnosticPayload;
        Intrinsics.checkNotNullParameter(inputSummary, "inputSummary");
        Intrinsics.checkNotNullParameter(executorMetrics, "executorMetrics");
        Intrinsics.checkNotNullParameter(luaInternalMetrics, "luaInternalMetrics");
        Intrinsics.checkNotNullParameter(areaConfigs, "areaConfigs");
        Intrinsics.checkNotNullParameter(displayPayload, "displayPayload");
        Intrinsics.checkNotNullParameter(outputStateKeys, "outputStateKeys");
        Intrinsics.checkNotNullParameter(diagnostic, "diagnostic");
        Intrinsics.checkNotNullParameter(logs, "logs");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(eventNames, "eventNames");
        // durationMs is stored here as luaExecuteMs, so the same number appears both as top-level
        // durationMs and as stageDurations.luaExecuteMs.
        Map stageDurations = MapsKt.mutableMapOf(new Pair("inputBuildMs", Long.valueOf(inputBuildMs)), new Pair("luaExecuteMs", Long.valueOf(durationMs)), new Pair("displayApplyMs", Long.valueOf(displayApplyMs)), new Pair("eventDispatchMs", Long.valueOf(eventDispatchMs)), new Pair("blackScreenMs", Long.valueOf(blackScreenMs)));
        // Empty metric maps are left out rather than written as empty entries, so readers must
        // treat executor and luaInternal as optional.
        if (!executorMetrics.isEmpty()) {
            stageDurations.put("executor", executorMetrics);
        }
        if (!luaInternalMetrics.isEmpty()) {
            stageDurations.put("luaInternal", luaInternalMetrics);
        }
        Map result = MapsKt.mutableMapOf(new Pair("success", Boolean.valueOf(success)), new Pair("durationMs", Long.valueOf(durationMs)), new Pair("inputBuildMs", Long.valueOf(inputBuildMs)), new Pair("displayApplyMs", Long.valueOf(displayApplyMs)), new Pair("eventDispatchMs", Long.valueOf(eventDispatchMs)), new Pair("blackScreenMs", Long.valueOf(blackScreenMs)), new Pair("stageDurations", stageDurations), new Pair("recognizedCardCount", Integer.valueOf(recognizedCardCount)), new Pair("imageWidth", Integer.valueOf(imageWidth)), new Pair("imageHeight", Integer.valueOf(imageHeight)), new Pair("displayChanged", Boolean.valueOf(displayChanged)), new Pair("inputSummary", inputSummary), new Pair("eventNames", eventNames), new Pair("needsBlackScreenCheck", Boolean.valueOf(needsBlackScreenCheck)));
        // A reason is reported only for failures; a failure with a null reason leaves the key
        // absent.
        if (!success && failureReason != null) {
            result.put("failureReason", failureReason);
        }
        // An empty diagnostic map adds no key in either mode, so diagnostic is optional in the
        // result.
        if (!diagnostic.isEmpty()) {
            if (isDev) {
                diagnosticPayload = diagnostic;
            } else {
                diagnosticPayload = compactDiagnostic(diagnostic);
            }
            result.put("diagnostic", diagnosticPayload);
        }
        // In non-dev mode these five inputs are omitted entirely, even when they are non-empty.
        if (isDev) {
            result.put("areaConfigs", areaConfigs);
            result.put("displayPayload", displayPayload);
            result.put("outputStateKeys", outputStateKeys);
            result.put("logs", logs);
            result.put("events", events);
        }
        return result;
    }

    // Keeps only the summary keys that are present in the diagnostic map.
    private final Map<String, Object> compactDiagnostic(Map<String, ?> diagnostic) {
        // Keys are checked in this fixed order, so the output keeps this order; absent keys are
        // skipped. A key that is present with a null value is kept with null. For example, a map
        // holding mode, logs and frame_counter yields frame_counter then mode, and logs is
        // dropped.
        List<String> keys = CollectionsKt.listOf(new String[]{"schema_version", "frame_counter", "mode", "state_summary", "perf_counters", "runtime_reset_reason"});
        ArrayList entries = new ArrayList();
        for (String key : keys) {
            Pair entry;
            if (diagnostic.containsKey(key)) {
                entry = new Pair(key, diagnostic.get(key));
            } else {
                entry = null;
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        return MapsKt.toMap(entries);
    }
}
