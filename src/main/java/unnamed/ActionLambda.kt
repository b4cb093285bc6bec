/*
 * Suspending entry point that forwards one call to the held refresher's refresh().
 */
package unnamed

/**
 * 调用 [DeviceIdRefresher] 执行刷新
 */
class ActionLambda(
    private val refresher: DeviceIdRefresher
) {
    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val target = refresher
        target.refresh()
    }
}
