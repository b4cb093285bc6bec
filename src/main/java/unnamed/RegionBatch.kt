package unnamed

/** One pruning pass over the pending exit probes: which track ids expired or were evicted. */
data class RegionBatch(
    @JvmField val frameIndex: Long,
    @JvmField val timestampMs: Long,
    @JvmField val expiredTrackIds: List<String>,
    @JvmField val evictedTrackIds: List<String>,
    @JvmField val pendingAfter: Int,
    @JvmField val oldestPendingAgeMs: Long?,
)
