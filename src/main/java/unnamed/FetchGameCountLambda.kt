/*
 * Asks the view model's game service to fetch the game count, passing a callback built from the
 * view model. Any exception is logged instead of escaping the launched coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FetchGameCountLambda(
    private val `this$0`: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(`$this$launch`: CoroutineScope) {
        try {
            val gameService = this.`this$0`.gameService
            val `singleLabel$iv` = SubscriptionLambda(this.`this$0`, 2)
            gameService.fetchGameCount(`singleLabel$iv`)
        } catch (e: Exception) {
            val logger = AppLogger.shared
            logger.logException(e, "🔢 [SubscriptionViewModel] 更新游戏计数异常")
        }
    }
}
