package unnamed

/** A failed update download; reason is the analytics code, details its properties. */
class DownloadException(
    val reason: String,
    val details: Map<String, Any?> = emptyMap()
) : Exception(reason)
