package unnamed

import kotlinx.serialization.Serializable

/** The runtime benchmark result reported with a diagnostic session (all null when none has run). */
@Serializable
data class RuntimeBenchmark(
    @JvmField val available: Boolean,
    @JvmField val benchmarkAssetId: String? = null,
    @JvmField val benchmarkSchemaVersion: Int? = null,
    @JvmField val selectedPhaseId: String? = null,
    @JvmField val selectedFramework: String? = null,
    @JvmField val selectedBackend: String? = null,
    @JvmField val selectedPrecision: String? = null,
    @JvmField val selectedLatencyP50Ms: Double? = null,
    @JvmField val candidateCount: Int? = null,
    @JvmField val source: String? = null,
    @JvmField val createdAtMs: Long? = null
)
