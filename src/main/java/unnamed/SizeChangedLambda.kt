package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * onSizeChanged callback: stores the measured size into [state], packed as a Long with the width in the high
 * 32 bits and the height in the low 32 bits (kind 1: the tutorial bubble, whose size TutorialScreenLambda reads
 * back to place the bubble and its arrow; 0 means not measured yet).
 */
class SizeChangedLambda(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}
