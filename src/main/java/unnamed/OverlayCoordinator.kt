package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Process-wide state shared by the game overlay windows: whether the game overlay is shown. */
class OverlayCoordinator private constructor() {
    @JvmField
    val overlayShown = MutableStateFlow(false)

    companion object {
        @JvmField
        val instance = OverlayCoordinator()
    }
}
