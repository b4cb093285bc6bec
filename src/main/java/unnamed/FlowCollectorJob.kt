package unnamed

class FlowCollectorJob(
    private val source: GameFlowSource,
    private val collector: VersionViewModel,
) {

    suspend fun run() {
        // Any exception ends collection silently. It is neither rethrown nor logged.
        try {
            val collectorLambda = ConfigCollectorLambda(collector, 0)
            source.database.collect(collectorLambda)
        } catch (e: Exception) {
            // collection errors are ignored
        }
    }
}
