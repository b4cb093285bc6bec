package unnamed

import kotlinx.coroutines.flow.combine

class ShowCardsRecordingSync(private val owner: GameViewManager) {
    suspend fun run() {
        val showCards = owner.directionConfig.dynamicShowCards.state
        val isRecording = owner.gameState.isRecording
        val overlayVisible = owner.overlayVisible
        // combine waits until all three flows have emitted once, then emits again whenever any one
        // changes.
        combine(
            showCards,
            overlayVisible,
            isRecording,
            ShowCardVisibilityLambda(4, null)
        ).collect(ShowCardsStateCollector(owner, 0))
    }
}
