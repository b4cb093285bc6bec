package unnamed

/** The R8 name of the analytics retry queue (retry, initialize) in the application's start. */
typealias RetryHelper = AnalyticsEventQueue
