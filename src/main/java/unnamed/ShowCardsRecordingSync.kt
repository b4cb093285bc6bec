package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * Keeps the dynamic show-card windows in step with the show-card settings: they are shown only
 * while the overlay is visible and recording runs.
 */
class ShowCardsRecordingSync(
    private val owner: GameViewManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val showCards = owner.directionConfig.dynamicShowCards.state
        val isRecording = owner.gameState.isRecording
        val overlayVisible = owner.overlayVisible
        // combine waits until all three flows have emitted once, then emits again whenever any one
        // changes.
        val visibility = ShowCardVisibilityLambda()
        combine(
            showCards,
            overlayVisible,
            isRecording,
        ) { settings, stageVisible, recording -> visibility(settings, stageVisible, recording) }
            .collect { (snapshot, show) -> owner.showCardsHolder.syncShowCards(snapshot, show) }
    }
}
