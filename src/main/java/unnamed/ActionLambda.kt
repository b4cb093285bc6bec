package unnamed

/**
 * 调用 [DeviceIdRefresher] 执行刷新
 */
class ActionLambda(
    private val refresher: DeviceIdRefresher
) {
    suspend fun invoke(scope: TaskScope) {
        val target = refresher
        // Exceptions from refresh are not caught here and reach the caller.
        target.refresh()
    }
}
