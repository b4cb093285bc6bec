package unnamed

import com.velvitix.pokerrecorder.service.PokerGameState
import kotlinx.coroutines.CoroutineScope

/**
 * 合并录制状态、游戏开始状态、剩余牌数与状态流，交给 GameStateCombiner 处理
 */
class GameStateSyncLambda(
    private val owner: GameViewManager
) {
    /**
     * Returns only after combineFlows returns.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val manager = owner
        val recording = manager.gameState.isRecording()
        val gameState: PokerGameState = manager.gameState
        val gameStarted = gameState.isGameStarted()
        val remainingCards = gameState.getRemainingCards()
        val stateFlow = manager.stateHolder.stateFlow
        val combiner = GameStateCombiner(manager, null)
        // The four sources keep this fixed order. Reordering them changes which value lands in
        // each position.
        val inputs = arrayOf(recording, gameStarted, remainingCards, stateFlow)
        ActionInfo.combineFlows(ScopeConfig.INSTANCE, DispatcherHolder2.INSTANCE, CombineBlock(null, combiner), inputs)
        return Unit
    }
}
