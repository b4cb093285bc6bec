package unnamed

/** How a legacy log line was classified: its route, the counter it bumps, and whether a pattern matched it. */
class ClassifiedResult(
    @JvmField val mode: LogRoute,
    @JvmField val counter: LogEvent?,
    @JvmField val matchedByLegacy: Boolean
)
