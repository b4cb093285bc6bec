/*
 * Mirrors the shared game state's player count into the view model while it runs. Each emitted
 * count overwrites viewModel.playerCount.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import com.velvitix.pokerrecorder.service.PokerGameState

class SubscriptionCollector(
    val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 监听玩家人数变化
        try {
            // An exception from the lookup or from collect is logged and ends the collection; it
            // is not retried.
            val playerCount = PokerGameState.getInstance(viewModel.context).playerCount
            playerCount.collect { count -> viewModel.playerCount = count }
        } catch (e: Exception) {
            AppLogger.instance.error(
                e,
                "\u26a0\ufe0f [SubscriptionViewModel] \u76d1\u542c\u73a9\u5bb6\u4eba\u6570\u5931\u8d25"
            )
        }
    }
}
