package unnamed

/** Where LogEventRouter sends a legacy line. LogEventRouter branches on the order: upload, drop, count. */
enum class LogRoute {
    DIRECT_UPLOAD,
    LOCAL_ONLY,
    AGGREGATE
}
