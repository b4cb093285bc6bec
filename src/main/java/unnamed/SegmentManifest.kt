package unnamed

import kotlinx.serialization.Serializable

/** manifest.json of a diagnostic segment. */
@Serializable
data class SegmentManifest(
    @JvmField val sessionId: String,
    @JvmField val segmentId: String,
    @JvmField val createdAtMs: Long,
    @JvmField val updatedAtMs: Long,
    @JvmField val videoPath: String? = null,
    @JvmField val coordinationId: String? = null,
    @JvmField val state: SegmentState = SegmentState.OPEN,
    @JvmField val sequence: Int = 0,
    @JvmField val attempts: Int = 0,
    @JvmField val failures: Int = 0,
    @JvmField val lastError: String? = null,
    @JvmField val lastUpdated: Long? = null
)
