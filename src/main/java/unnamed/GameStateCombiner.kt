package unnamed

import kotlin.coroutines.Continuation

/**
 * Takes each combined game state of GameStateSyncLambda: the game-start flag decides, together
 * with the screen orientation, whether the pending overlay windows show (FloatingWindowRegistry).
 */
class GameStateCombiner(
    private val manager: GameViewManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend operator fun invoke(recording: Boolean, gameStarted: Boolean, remainingCards: Map<String, Int>, state: Any?) {
        FloatingWindowRegistry.setGameStarted(gameStarted)
        FloatingWindowRegistry.updateVisibility(manager.appContext.resources.configuration.orientation, gameStarted)
    }
}
