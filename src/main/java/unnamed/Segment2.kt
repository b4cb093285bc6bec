package unnamed

/** Where one diagnostic segment lives on disk (see DiagnosticSpoolStore.createSegment). */
class Segment2(
    @JvmField val sessionId: String,
    @JvmField val segmentId: String,
    @JvmField val dirPath: String,
    @JvmField val manifestPath: String,
    @JvmField val sessionPath: String,
    @JvmField val eventsPath: String,
    @JvmField val framesPath: String,
    @JvmField val videoDirPath: String,
    @JvmField val videoFilePath: String,
    @JvmField val lastModified: Long
)
