package unnamed

/** A request failed for lack of connectivity; the app may show the network dialog. */
data class NetworkErrorEvent(val message: String, val isNetworkError: Boolean = true)
