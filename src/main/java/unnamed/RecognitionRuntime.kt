package unnamed

/** The inference runtime as recognition uses it: the route processors of the active model selection. */
interface RecognitionRuntime {
    fun routeProcessors(): RouteProcessors

    /** Ready route processors by route; null when the route has none ready. */
    fun interface RouteProcessors {
        fun acquireRouteProcessorForBusiness(route: RouteKey): ModelEntry?
    }
}
