package unnamed

/** Timings and counts of one whiteboard detector run; error or skippedReason tell why it stopped. */
data class WhiteboardStats(
    @JvmField val enabled: Boolean = false,
    @JvmField val totalMs: Double = 0.0,
    @JvmField val copyMs: Double = 0.0,
    @JvmField val lockMs: Double = 0.0,
    @JvmField val convertMs: Double = 0.0,
    @JvmField val maskMs: Double = 0.0,
    @JvmField val componentsMs: Double = 0.0,
    @JvmField val templateMs: Double = 0.0,
    @JvmField val searchMs: Double = 0.0,
    @JvmField val validationMs: Double = 0.0,
    @JvmField val nativeMs: Double = 0.0,
    @JvmField val roiCount: Int = 0,
    @JvmField val roiPixels: Long = 0L,
    @JvmField val componentCount: Int = 0,
    @JvmField val candidateCount: Int = 0,
    @JvmField val windowCount: Long = 0L,
    @JvmField val reusedWindows: Long = 0L,
    @JvmField val hitCount: Int = 0,
    @JvmField val error: String? = null,
    @JvmField val skippedReason: String? = null,
)
