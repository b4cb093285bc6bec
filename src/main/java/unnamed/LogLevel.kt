package unnamed

/** Kind of a tip/toast shown to the user: a plain notice or an error. */
enum class LogLevel {
    INFO,
    ERROR
}
