// Library code that the R8 build merged into OverlayStateEmitter (Compose text stylus handwriting,
// the coroutines NULL-sentinel shared-flow collector and material3 Slider flow collectors), moved here verbatim; not compiled: the real libraries are
// built instead.
package unnamed

import android.os.Build
import android.view.View

internal fun overlayStateEmitterLibraryKinds(kind: Int, target: Any, value: Any?) {
        when (kind) {
            2 -> {
                // A null value is replaced by NULL_SENTINEL, so this branch never emits null.
                val wrapped = value ?: NULL_SENTINEL
                (target as FloatingOverlayWidget).shared.emit(wrapped)
            }

            0 -> {
                // Each kind assumes a specific target type; a mismatched target throws
                // ClassCastException.
                val deviceToken = target as InputDeviceRegistry
                // startStylusHandwriting requires API 34, so on older devices this kind does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    deviceToken.inputMethodManager.startStylusHandwriting(deviceToken.hostView as View)
                }
            }

            else -> {
                // Covers every kind other than 0 to 4; value must be a Number or the cast throws.
                val rawFloat = (value as Number).toFloat()
                (target as SliderHandler).slider.onValueChanged(rawFloat)
            }
        }
}
