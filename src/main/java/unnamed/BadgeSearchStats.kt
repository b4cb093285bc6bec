package unnamed

/** Counters of the eagle-badge template search. */
data class BadgeSearchStats(
    @JvmField val windows: Long = 0L,
    @JvmField val redPassed: Long = 0L,
    @JvmField val contrastPassed: Long = 0L,
    @JvmField val nccEvaluated: Long = 0L,
    @JvmField val bestEvaluatedNcc: Double = 0.0,
    @JvmField val blockEvaluated: Long = 0L,
    @JvmField val bestBlockNcc: Double = 0.0,
    @JvmField val rescuedCandidates: Int = 0,
)
