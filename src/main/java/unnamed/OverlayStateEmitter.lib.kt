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

            // Kinds 1 and 4: nothing constructs them.
            1 -> {
                val service = target as CastSdkInitializer
                // The context is released only when the current state is not interactive; the
                // emitted value is ignored.
                val active = service.uiStateHolder.currentState() is InteractiveUiState
                if (!active) {
                    service.releaseContext(true)
                }
            }

            4 -> {
                val posEvent = value as OverlayDataEvent
                val service = target as PlayerPositionViewModel
                service.actionFlow.value = posEvent.items
                service.positionFlow.value = posEvent.geometry
            }

            else -> {
                // Covers every kind other than 0 to 4; value must be a Number or the cast throws.
                val rawFloat = (value as Number).toFloat()
                (target as SliderHandler).slider.onValueChanged(rawFloat)
            }
        }
}
