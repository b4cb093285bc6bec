package unnamed

/** A request answered 401; url is the request's URL (empty when unknown). */
data class UnauthorizedEvent(val url: String?)
