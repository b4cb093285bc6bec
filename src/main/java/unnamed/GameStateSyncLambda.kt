/*
 * Merges four flows from the game view manager (the recording state, whether the game has started,
 * the remaining card count, and the manager's state flow) and hands every combined emission to a
 * GameStateCombiner. The call suspends for as long as the combined flow keeps emitting.
 */
package unnamed

import com.velvitix.pokerrecorder.service.PokerGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * 合并录制状态、游戏开始状态、剩余牌数与状态流，交给 GameStateCombiner 处理
 */
class GameStateSyncLambda(
    private val owner: GameViewManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val manager = owner
        val recording = manager.gameState.isRecording
        val gameState: PokerGameState = manager.gameState
        val gameStarted = gameState.isGameStarted
        val remainingCards = gameState.remainingCards
        val stateFlow = manager.stateFlow
        val combiner = GameStateCombiner(manager, null)
        // combine waits until each source has emitted once, then calls the combiner with the
        // latest four values whenever any source changes.
        combine(recording, gameStarted, remainingCards, stateFlow) { a, b, c, d -> combiner(a, b, c, d) }.collect()
        return Unit
    }
}
