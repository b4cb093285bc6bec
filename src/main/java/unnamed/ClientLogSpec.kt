package unnamed

/** One SLS logstore the app writes to: logstore, topic, tags on every log, and the cache file name. */
data class ClientLogSpec(
    @JvmField val logstore: String,
    @JvmField val topic: String,
    @JvmField val tags: Map<String, String>,
    @JvmField val fileName: String
)
