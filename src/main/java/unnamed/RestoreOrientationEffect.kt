package unnamed

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/**
 * Returned by the landscape DisposableEffect (BranchingLambda kind 6): when the effect leaves the
 * composition, the activity gets back the orientation it requested before landscape was forced.
 * With no activity or no saved orientation nothing is changed. kind is the R8 lambda id the caller
 * passes and is not read.
 */
class RestoreOrientationEffect(
    private val kind: Int,
    private val savedOrientation: Any?,
    private val activity: Activity?,
) : DisposableEffectResult {
    override fun dispose() {
        val orientation = savedOrientation as Int? ?: return
        activity?.requestedOrientation = orientation
    }
}
