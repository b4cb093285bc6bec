package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Decodes telemetry records with the given Gson and keeps one fixed table that maps each canonical
 * extra key to the spellings accepted for it.
 */
public final class TelemetryRecordCodec {
    public final Gson gson;
    /**
     * Raw List of FieldAlias. Each entry names its canonical key first and then lists the accepted
     * spellings. The canonical key always appears among its own spellings, so snake_case input
     * matches every entry. Keys such as "framework" or "process_exit_reason" list no camelCase
     * form.
     */
    public final List fieldAliases;

    /**
     * The alias table is rebuilt for each instance. For example, "versionCode" and "version_code"
     * are both listed under the canonical key "version_code".
     */
    public TelemetryRecordCodec(Gson gson) {
        this.gson = gson;
        // Canonical extra keys together with the spellings accepted for each of them
        this.fieldAliases = CollectionUtils.listOf(new FieldAlias[]{
                new FieldAlias("version_code", CollectionUtils.listOf(new String[]{"version_code", "versionCode"})),
                new FieldAlias("selection_id", CollectionUtils.listOf(new String[]{"selection_id", "selectionId"})),
                new FieldAlias("selection_source", CollectionUtils.listOf(new String[]{"selection_source", "selectionSource"})),
                new FieldAlias("selection_reason", CollectionUtils.listOf(new String[]{"selection_reason", "selectionReason"})),
                new FieldAlias("model_source", CollectionUtils.listOf(new String[]{"model_source", "modelSource"})),
                new FieldAlias("activation_mode", CollectionUtils.listOf(new String[]{"activation_mode", "activationMode"})),
                new FieldAlias("package_id", CollectionUtils.listOf(new String[]{"package_id", "packageId"})),
                new FieldAlias("package_version", CollectionUtils.listOf(new String[]{"package_version", "packageVersion"})),
                new FieldAlias("package_digest", CollectionUtils.listOf(new String[]{"package_digest", "packageDigest"})),
                new FieldAlias("route_key", CollectionUtils.listOf(new String[]{"route_key", "routeKey"})),
                new FieldAlias("route_package_id", CollectionUtils.listOf(new String[]{"route_package_id", "routePackageId"})),
                new FieldAlias("route_package_version", CollectionUtils.listOf(new String[]{"route_package_version", "routePackageVersion"})),
                new FieldAlias("route_package_digest", CollectionUtils.listOf(new String[]{"route_package_digest", "routePackageDigest"})),
                new FieldAlias("runtime_id", CollectionUtils.listOf(new String[]{"runtime_id", "runtimeId"})),
                new FieldAlias("runtime_priority", CollectionUtils.listOf(new String[]{"runtime_priority", "runtimePriority"})),
                new FieldAlias("processor_type", CollectionUtils.listOf(new String[]{"processor_type", "processorType"})),
                new FieldAlias("framework", CollectionUtils.listOfSingle("framework")),
                new FieldAlias("backend", CollectionUtils.listOfSingle("backend")),
                new FieldAlias("precision", CollectionUtils.listOfSingle("precision")),
                new FieldAlias("phase_id", CollectionUtils.listOf(new String[]{"phase_id", "phaseId"})),
                new FieldAlias("benchmark_source", CollectionUtils.listOf(new String[]{"benchmark_source", "benchmarkSource"})),
                new FieldAlias("publish_source", CollectionUtils.listOf(new String[]{"publish_source", "publishSource"})),
                new FieldAlias("skip_reason", CollectionUtils.listOf(new String[]{"skip_reason", "skipReason"})),
                new FieldAlias("blocked_reason", CollectionUtils.listOf(new String[]{"blocked_reason", "blockedReason"})),
                new FieldAlias("wakeup_reason", CollectionUtils.listOf(new String[]{"wakeup_reason", "wakeupReason"})),
                new FieldAlias("failure_reason", CollectionUtils.listOf(new String[]{"failure_reason", "failureReason"})),
                new FieldAlias("result", CollectionUtils.listOfSingle("result")),
                new FieldAlias("duration_ms", CollectionUtils.listOf(new String[]{"duration_ms", "durationMs"})),
                new FieldAlias("candidate_count", CollectionUtils.listOf(new String[]{"candidate_count", "candidateCount"})),
                new FieldAlias("attempt_index", CollectionUtils.listOf(new String[]{"attempt_index", "attemptIndex"})),
                new FieldAlias("attempt_count", CollectionUtils.listOf(new String[]{"attempt_count", "attemptCount"})),
                new FieldAlias("previous_runtime_id", CollectionUtils.listOf(new String[]{"previous_runtime_id", "previousRuntimeId"})),
                new FieldAlias("next_runtime_id", CollectionUtils.listOf(new String[]{"next_runtime_id", "nextRuntimeId"})),
                new FieldAlias("input_width", CollectionUtils.listOf(new String[]{"input_width", "inputWidth"})),
                new FieldAlias("input_height", CollectionUtils.listOf(new String[]{"input_height", "inputHeight"})),
                new FieldAlias("thermal_headroom_at_flush", CollectionUtils.listOfSingle("thermal_headroom_at_flush")),
                new FieldAlias("thermal_status_at_flush", CollectionUtils.listOfSingle("thermal_status_at_flush")),
                new FieldAlias("thermal_headroom_sample_status", CollectionUtils.listOfSingle("thermal_headroom_sample_status")),
                new FieldAlias("total_pss_kb", CollectionUtils.listOf(new String[]{"total_pss_kb", "totalPssKb"})),
                new FieldAlias("java_heap_used_kb", CollectionUtils.listOf(new String[]{"java_heap_used_kb", "javaHeapUsedKb"})),
                new FieldAlias("java_heap_max_kb", CollectionUtils.listOf(new String[]{"java_heap_max_kb", "javaHeapMaxKb"})),
                new FieldAlias("native_heap_allocated_kb", CollectionUtils.listOf(new String[]{"native_heap_allocated_kb", "nativeHeapAllocatedKb"})),
                new FieldAlias("graphics_pss_kb", CollectionUtils.listOf(new String[]{"graphics_pss_kb", "graphicsPssKb"})),
                new FieldAlias("device_low_memory", CollectionUtils.listOf(new String[]{"device_low_memory", "deviceLowMemory"})),
                new FieldAlias("memory_reason", CollectionUtils.listOf(new String[]{"memory_reason", "memoryReason"})),
                new FieldAlias("pressure_trigger", CollectionUtils.listOf(new String[]{"pressure_trigger", "pressureTrigger"})),
                new FieldAlias("process_exit_reason", CollectionUtils.listOfSingle("process_exit_reason")),
                new FieldAlias("process_exit_reason_code", CollectionUtils.listOfSingle("process_exit_reason_code")),
                new FieldAlias("process_exit_category", CollectionUtils.listOfSingle("process_exit_category")),
                new FieldAlias("process_exit_trigger", CollectionUtils.listOfSingle("process_exit_trigger")),
                new FieldAlias("actionable_exit", CollectionUtils.listOfSingle("actionable_exit")),
                new FieldAlias("process_exit_status", CollectionUtils.listOfSingle("process_exit_status")),
                new FieldAlias("process_exit_importance", CollectionUtils.listOfSingle("process_exit_importance")),
                new FieldAlias("process_exit_pss_kb", CollectionUtils.listOfSingle("process_exit_pss_kb")),
                new FieldAlias("process_exit_rss_kb", CollectionUtils.listOfSingle("process_exit_rss_kb")),
                new FieldAlias("process_exit_timestamp_ms", CollectionUtils.listOfSingle("process_exit_timestamp_ms")),
                new FieldAlias("process_exit_age_ms", CollectionUtils.listOfSingle("process_exit_age_ms")),
                new FieldAlias("state_summary_schema", CollectionUtils.listOfSingle("state_summary_schema")),
                new FieldAlias("previous_process_state", CollectionUtils.listOfSingle("previous_process_state")),
                new FieldAlias("low_memory_kill_report_supported", CollectionUtils.listOfSingle("low_memory_kill_report_supported")),
                new FieldAlias("recording_session_id", CollectionUtils.listOf(new String[]{"recording_session_id", "recordingSessionId"})),
                new FieldAlias("recording_overlay_host", CollectionUtils.listOfSingle("recording_overlay_host")),
                new FieldAlias("diagnostic_session_id", CollectionUtils.listOf(new String[]{"diagnostic_session_id", "diagnosticSessionId"})),
                new FieldAlias("diagnostic_segment_id", CollectionUtils.listOf(new String[]{"diagnostic_segment_id", "diagnosticSegmentId"})),
                new FieldAlias("segment_reason", CollectionUtils.listOf(new String[]{"segment_reason", "segmentReason"})),
                new FieldAlias("route_total_count", CollectionUtils.listOf(new String[]{"route_total_count", "routeTotalCount"})),
                new FieldAlias("route_packed_320_count", CollectionUtils.listOf(new String[]{"route_packed_320_count", "routePacked320Count"})),
                new FieldAlias("route_packed_640_count", CollectionUtils.listOf(new String[]{"route_packed_640_count", "routePacked640Count"})),
                new FieldAlias("route_full_fallback_count", CollectionUtils.listOf(new String[]{"route_full_fallback_count", "routeFullFallbackCount"})),
                new FieldAlias("route_packed_320_ratio", CollectionUtils.listOf(new String[]{"route_packed_320_ratio", "routePacked320Ratio"})),
                new FieldAlias("route_packed_640_ratio", CollectionUtils.listOf(new String[]{"route_packed_640_ratio", "routePacked640Ratio"})),
                new FieldAlias("route_full_fallback_ratio", CollectionUtils.listOf(new String[]{"route_full_fallback_ratio", "routeFullFallbackRatio"}))
        });
    }

    /**
     * Null, empty and blank values leave the map untouched. An existing entry under the key is
     * then neither overwritten nor removed. Any other value is stored exactly as given, without
     * trimming.
     */
    public static void putIfNotBlank(FilteredMap map, String key, String value) {
        // The null test comes first, so StringUtils.isBlank is never called with null.
        if (value == null || StringUtils.isBlank(value)) {
            return;
        }
        map.put(key, value);
    }

    /**
     * Only a null input gives null back, so callers can tell a missing value from an empty one. A
     * String comes back as the same instance, and anything else goes through toString.
     */
    public static String toStringOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Numbers keep their boxed type's own formatting. Long 1500 gives "1500", but a Double
        // holding 3 gives "3.0".
        if (value instanceof Number) {
            return value.toString();
        }
        // Booleans and all other objects also go through toString, so true becomes "true".
        if (!(value instanceof Boolean)) {
            return value.toString();
        }
        return value.toString();
    }
}
