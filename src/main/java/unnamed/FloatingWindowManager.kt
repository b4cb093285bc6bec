package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide holder of the context used for floating windows and of whether an overlay can be
 * shown now (accessibility overlay or draw-over-apps permission). The application sets both at
 * start; OverlayAccessibilityState refreshes [overlayState] when the service disconnects.
 */
class FloatingWindowManager private constructor() {
    @JvmField
    var context: Context? = null

    @JvmField
    val overlayState = MutableStateFlow(false)

    companion object {
        @Volatile
        private var instance: FloatingWindowManager? = null

        @JvmStatic
        fun getInstance(): FloatingWindowManager =
            instance ?: synchronized(this) { instance ?: FloatingWindowManager().also { instance = it } }
    }
}
