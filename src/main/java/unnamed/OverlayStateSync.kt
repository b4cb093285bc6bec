package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Third of GameViewManager's sync coroutines: each time the accessibility overlay host reports
 * in (overlayStarted), the overlay start is logged again; logOverlayStart sends only when the
 * host kind differs from the one the recording session holds.
 */
class OverlayStateSync(
    private val owner: GameViewManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.overlayStarted.collect { owner.logOverlayStart() }
    }
}
