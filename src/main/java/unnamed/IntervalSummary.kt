package unnamed

/** The counts of one closed interval of noisy log events. */
class IntervalSummary(
    @JvmField val summaryType: String,
    @JvmField val trigger: String,
    @JvmField val counts: Map<LogEvent, Int>,
    @JvmField val recordingSessionId: String?
)
