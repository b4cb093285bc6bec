package unnamed

class FlowCollectLambda(
    private val gameFlowSource: GameFlowSource,
    private val collector: GameCollector
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        // Any Exception thrown while collecting ends collection without reaching the caller.
        try {
            gameFlowSource.source.collect(ConfigCollectorLambda(collector, 1))
        } catch (e: Exception) {
            // 收集过程中的异常直接忽略
        }
    }
}
