package unnamed

/** Connection state of the recorder's accessibility overlay service. */
enum class ConnectionState { DISABLED, CONNECTING, READY }
