package unnamed

/** Counts noisy log events per interval; the interval starts at the first counted event. */
class IntervalTracker @JvmOverloads constructor(
    @JvmField val clock: () -> Long = { System.currentTimeMillis() }
) {
    @JvmField var startedAt: Long? = null
    @JvmField val counts = LinkedHashMap<LogEvent, Int>()

    /** Returns the counts so far and starts a new interval; null when nothing was counted. */
    @Synchronized
    fun closeInterval(trigger: String): IntervalSummary? {
        if (counts.isEmpty()) return null
        val summary = IntervalSummary("noise", trigger, LinkedHashMap(counts), RecordingTelemetry.sessionId)
        counts.clear()
        startedAt = null
        return summary
    }
}
