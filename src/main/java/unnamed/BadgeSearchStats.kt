package unnamed

/** Counters of the eagle-badge template search; ImageSegmenter counts into them while it searches. */
data class BadgeSearchStats(
    @JvmField var windows: Long = 0L,
    @JvmField var redPassed: Long = 0L,
    @JvmField var contrastPassed: Long = 0L,
    @JvmField var nccEvaluated: Long = 0L,
    @JvmField var bestEvaluatedNcc: Double = 0.0,
    @JvmField var blockEvaluated: Long = 0L,
    @JvmField var bestBlockNcc: Double = 0.0,
    @JvmField var rescuedCandidates: Int = 0,
)
