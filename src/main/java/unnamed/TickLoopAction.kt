/*
 * While the receiver scope stays active, each round launches a game-count fetch in the view
 * model's scope and then waits retryDelayMs. A successful count is written to playerCountState,
 * and failures are logged. The loop never waits for the launched job, and that job belongs to
 * viewModelScope, so cancelling the loop does not cancel a fetch already in flight.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.tickLoop(viewModel: SubscriptionViewModel) {
    var tickCount = 0
    while (isActive) {
        // The interval is read again each round, so a change to retryDelayMs applies from the next
        // wait.
        tickCount++
        val interval = viewModel.retryDelayMs
        AppLogger.log("🔢 [SubscriptionViewModel] 定时器Tick: $tickCount (interval ${interval}ms)")
        AppLogger.log("🔢 [SubscriptionViewModel] 执行updateGameCount()")
        viewModel.viewModelScope.launch {
            val currentContext = coroutineContext
            AppLogger.log("🔄 [SubscriptionViewModel] updateGameCount() 开始执行 (线程: ${Thread.currentThread().name}, 协程: ${currentContext[CoroutineName]?.name ?: "无名称"})")
            try {
                // Starts as a failure, so if the callback has not set it, the failure branch logs
                // it.
                var result: Result<Int> = Result.failure(IllegalStateException("no game count"))
                // result is read as soon as fetchGameCount returns, so a callback that arrives
                // later is not seen here.
                viewModel.gameService.fetchGameCount { result = it }
                AppLogger.log("🔄 [SubscriptionViewModel] fetchTotalGameCount 返回结果: $result")
                
                result.fold(
                    onSuccess = { count ->
                        AppLogger.log("✅ [SubscriptionViewModel] 游戏总数更新成功: $count")
                        viewModel.playerCountState.value = count
                    },
                    onFailure = { error ->
                        AppLogger.log("❌ [SubscriptionViewModel] 游戏总数获取失败: ${error.message}")
                        error.printStackTrace()
                    }
                )
            } catch (e: Exception) {
                AppLogger.log("❌ [SubscriptionViewModel] 在updateGameCount中发生异常: ${e.message}")
                e.printStackTrace()
            }
        }
        // The wait starts right after launching, so rounds are spaced by interval whatever the
        // fetch takes.
        delay(interval)
    }
}
