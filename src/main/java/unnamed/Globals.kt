package unnamed

/** App-wide handle the capture code refers to when it reports an allocation failure. */
object Globals
