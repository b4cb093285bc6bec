/*
 * Holds a Gson instance and a table that maps each canonical snake_case telemetry key to the
 * spellings listed for it, plus two static helpers for filling string maps. The constructor builds
 * the table and stores it in a final field. Each entry lists its canonical key first, followed by
 * the camelCase spelling where one is given. putIfNotBlank and toStringOrNull work only on their
 * arguments, touch neither field and need no instance. toStringOrNull turns any value into text,
 * and putIfNotBlank keeps null, empty or whitespace-only text out of the target map.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Once constructed, the codec's state is just its two final fields.
 */
public final class TelemetryRecordCodec {
    /**
     * Gson supplied by the caller, stored as given for the lifetime of the codec.
     */
    public final Gson gson;
    /**
     * Ordered FieldAlias entries, with version_code first and route_full_fallback_ratio last. In
     * camelCase spellings each word after an underscore starts with a capital and digits stay in
     * place, so route_packed_320_count is also listed as routePacked320Count. Entries such as
     * framework, result and every process_exit_ key list only the snake_case name.
     */
    public final List fieldAliases;

    /**
     * Builds the alias table on every construction, so each codec holds its own list; the Gson
     * reference is stored without checks.
     */
    public TelemetryRecordCodec(Gson gson) {
        this.gson = gson;
        // Canonical extra keys together with the spellings accepted for each of them
        this.fieldAliases = CollectionsKt.listOf(new FieldAlias[]{
                new FieldAlias("version_code", CollectionsKt.listOf(new String[]{"version_code", "versionCode"})),
                new FieldAlias("selection_id", CollectionsKt.listOf(new String[]{"selection_id", "selectionId"})),
                new FieldAlias("selection_source", CollectionsKt.listOf(new String[]{"selection_source", "selectionSource"})),
                new FieldAlias("selection_reason", CollectionsKt.listOf(new String[]{"selection_reason", "selectionReason"})),
                new FieldAlias("model_source", CollectionsKt.listOf(new String[]{"model_source", "modelSource"})),
                new FieldAlias("activation_mode", CollectionsKt.listOf(new String[]{"activation_mode", "activationMode"})),
                new FieldAlias("package_id", CollectionsKt.listOf(new String[]{"package_id", "packageId"})),
                new FieldAlias("package_version", CollectionsKt.listOf(new String[]{"package_version", "packageVersion"})),
                new FieldAlias("package_digest", CollectionsKt.listOf(new String[]{"package_digest", "packageDigest"})),
                new FieldAlias("route_key", CollectionsKt.listOf(new String[]{"route_key", "routeKey"})),
                new FieldAlias("route_package_id", CollectionsKt.listOf(new String[]{"route_package_id", "routePackageId"})),
                new FieldAlias("route_package_version", CollectionsKt.listOf(new String[]{"route_package_version", "routePackageVersion"})),
                new FieldAlias("route_package_digest", CollectionsKt.listOf(new String[]{"route_package_digest", "routePackageDigest"})),
                new FieldAlias("runtime_id", CollectionsKt.listOf(new String[]{"runtime_id", "runtimeId"})),
                new FieldAlias("runtime_priority", CollectionsKt.listOf(new String[]{"runtime_priority", "runtimePriority"})),
                new FieldAlias("processor_type", CollectionsKt.listOf(new String[]{"processor_type", "processorType"})),
                new FieldAlias("framework", CollectionsKt.listOf("framework")),
                new FieldAlias("backend", CollectionsKt.listOf("backend")),
                new FieldAlias("precision", CollectionsKt.listOf("precision")),
                new FieldAlias("phase_id", CollectionsKt.listOf(new String[]{"phase_id", "phaseId"})),
                new FieldAlias("benchmark_source", CollectionsKt.listOf(new String[]{"benchmark_source", "benchmarkSource"})),
                new FieldAlias("publish_source", CollectionsKt.listOf(new String[]{"publish_source", "publishSource"})),
                new FieldAlias("skip_reason", CollectionsKt.listOf(new String[]{"skip_reason", "skipReason"})),
                new FieldAlias("blocked_reason", CollectionsKt.listOf(new String[]{"blocked_reason", "blockedReason"})),
                new FieldAlias("wakeup_reason", CollectionsKt.listOf(new String[]{"wakeup_reason", "wakeupReason"})),
                new FieldAlias("failure_reason", CollectionsKt.listOf(new String[]{"failure_reason", "failureReason"})),
                new FieldAlias("result", CollectionsKt.listOf("result")),
                new FieldAlias("duration_ms", CollectionsKt.listOf(new String[]{"duration_ms", "durationMs"})),
                new FieldAlias("candidate_count", CollectionsKt.listOf(new String[]{"candidate_count", "candidateCount"})),
                new FieldAlias("attempt_index", CollectionsKt.listOf(new String[]{"attempt_index", "attemptIndex"})),
                new FieldAlias("attempt_count", CollectionsKt.listOf(new String[]{"attempt_count", "attemptCount"})),
                new FieldAlias("previous_runtime_id", CollectionsKt.listOf(new String[]{"previous_runtime_id", "previousRuntimeId"})),
                new FieldAlias("next_runtime_id", CollectionsKt.listOf(new String[]{"next_runtime_id", "nextRuntimeId"})),
                new FieldAlias("input_width", CollectionsKt.listOf(new String[]{"input_width", "inputWidth"})),
                new FieldAlias("input_height", CollectionsKt.listOf(new String[]{"input_height", "inputHeight"})),
                new FieldAlias("thermal_headroom_at_flush", CollectionsKt.listOf("thermal_headroom_at_flush")),
                new FieldAlias("thermal_status_at_flush", CollectionsKt.listOf("thermal_status_at_flush")),
                new FieldAlias("thermal_headroom_sample_status", CollectionsKt.listOf("thermal_headroom_sample_status")),
                new FieldAlias("total_pss_kb", CollectionsKt.listOf(new String[]{"total_pss_kb", "totalPssKb"})),
                new FieldAlias("java_heap_used_kb", CollectionsKt.listOf(new String[]{"java_heap_used_kb", "javaHeapUsedKb"})),
                new FieldAlias("java_heap_max_kb", CollectionsKt.listOf(new String[]{"java_heap_max_kb", "javaHeapMaxKb"})),
                new FieldAlias("native_heap_allocated_kb", CollectionsKt.listOf(new String[]{"native_heap_allocated_kb", "nativeHeapAllocatedKb"})),
                new FieldAlias("graphics_pss_kb", CollectionsKt.listOf(new String[]{"graphics_pss_kb", "graphicsPssKb"})),
                new FieldAlias("device_low_memory", CollectionsKt.listOf(new String[]{"device_low_memory", "deviceLowMemory"})),
                new FieldAlias("memory_reason", CollectionsKt.listOf(new String[]{"memory_reason", "memoryReason"})),
                new FieldAlias("pressure_trigger", CollectionsKt.listOf(new String[]{"pressure_trigger", "pressureTrigger"})),
                new FieldAlias("process_exit_reason", CollectionsKt.listOf("process_exit_reason")),
                new FieldAlias("process_exit_reason_code", CollectionsKt.listOf("process_exit_reason_code")),
                new FieldAlias("process_exit_category", CollectionsKt.listOf("process_exit_category")),
                new FieldAlias("process_exit_trigger", CollectionsKt.listOf("process_exit_trigger")),
                new FieldAlias("actionable_exit", CollectionsKt.listOf("actionable_exit")),
                new FieldAlias("process_exit_status", CollectionsKt.listOf("process_exit_status")),
                new FieldAlias("process_exit_importance", CollectionsKt.listOf("process_exit_importance")),
                new FieldAlias("process_exit_pss_kb", CollectionsKt.listOf("process_exit_pss_kb")),
                new FieldAlias("process_exit_rss_kb", CollectionsKt.listOf("process_exit_rss_kb")),
                new FieldAlias("process_exit_timestamp_ms", CollectionsKt.listOf("process_exit_timestamp_ms")),
                new FieldAlias("process_exit_age_ms", CollectionsKt.listOf("process_exit_age_ms")),
                new FieldAlias("state_summary_schema", CollectionsKt.listOf("state_summary_schema")),
                new FieldAlias("previous_process_state", CollectionsKt.listOf("previous_process_state")),
                new FieldAlias("low_memory_kill_report_supported", CollectionsKt.listOf("low_memory_kill_report_supported")),
                new FieldAlias("recording_session_id", CollectionsKt.listOf(new String[]{"recording_session_id", "recordingSessionId"})),
                new FieldAlias("recording_overlay_host", CollectionsKt.listOf("recording_overlay_host")),
                new FieldAlias("diagnostic_session_id", CollectionsKt.listOf(new String[]{"diagnostic_session_id", "diagnosticSessionId"})),
                new FieldAlias("diagnostic_segment_id", CollectionsKt.listOf(new String[]{"diagnostic_segment_id", "diagnosticSegmentId"})),
                new FieldAlias("segment_reason", CollectionsKt.listOf(new String[]{"segment_reason", "segmentReason"})),
                new FieldAlias("route_total_count", CollectionsKt.listOf(new String[]{"route_total_count", "routeTotalCount"})),
                new FieldAlias("route_packed_320_count", CollectionsKt.listOf(new String[]{"route_packed_320_count", "routePacked320Count"})),
                new FieldAlias("route_packed_640_count", CollectionsKt.listOf(new String[]{"route_packed_640_count", "routePacked640Count"})),
                new FieldAlias("route_full_fallback_count", CollectionsKt.listOf(new String[]{"route_full_fallback_count", "routeFullFallbackCount"})),
                new FieldAlias("route_packed_320_ratio", CollectionsKt.listOf(new String[]{"route_packed_320_ratio", "routePacked320Ratio"})),
                new FieldAlias("route_packed_640_ratio", CollectionsKt.listOf(new String[]{"route_packed_640_ratio", "routePacked640Ratio"})),
                new FieldAlias("route_full_fallback_ratio", CollectionsKt.listOf(new String[]{"route_full_fallback_ratio", "routeFullFallbackRatio"}))
        });
    }

    /**
     * Adds key → value only when value has at least one non-whitespace character. null, "" and "
     * " leave the map untouched, so a blank value never overwrites an earlier entry for the same
     * key. A value like " a " is stored with its spaces and is not trimmed.
     */
    public static void putIfNotBlank(Map map, String key, String value) {
        // The null check comes first because StringsKt.isBlank expects a non-null CharSequence.
        if (value == null || StringsKt.isBlank(value)) {
            // A blank value is dropped silently; the caller gets no signal whether the key was
            // written.
            return;
        }
        // A non-blank value replaces any existing value under the same key, as Map.put does; with
        // the raw Map type, nothing checks key or value types at compile time.
        map.put(key, value);
    }

    /**
     * Converts a value to text so the caller needs no type checks: null stays null, a String is
     * returned as the same object, and everything else, Numbers and Booleans included, becomes its
     * toString() form.
     */
    public static String toStringOrNull(Object value) {
        if (value == null) {
            // null in gives null out, so the result can go straight into putIfNotBlank, which
            // skips null without writing the key.
            return null;
        }
        if (value instanceof String) {
            // Strings skip conversion, so a blank String such as "  " comes back unchanged and is
            // left for putIfNotBlank to reject.
            return (String) value;
        }
        // Example: Integer 42 gives "42", Double 1.5 gives "1.5" and Boolean.TRUE gives "true".
        if (value instanceof Number) {
            return value.toString();
        }
        // Any type other than String, Number and Boolean, such as a List, uses its own toString; a
        // list of 1 and 2 yields "[1, 2]".
        if (!(value instanceof Boolean)) {
            return value.toString();
        }
        return value.toString();
    }
}
