package unnamed

/** Another name the code uses for [Analytics], the app's analytics front. */
typealias AnalyticsTracker = Analytics
