/*
 * Runs the fling animator toward a target value and returns its result as a Float, then clears any
 * tiny leftover slider offset.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.math.abs

class SliderAdjuster(
    private val animator: FlingAnimator,
    private val sliderState: BufferCursor
) : FloatAnimator {
    override suspend fun animateToValue(motion: Motion, value: Float): Float {
        val animatedValue = ValueUpdate(this, motion)
        val result = animator.animateTo(motion, value, animatedValue)
        val currentValue = result.toFloat()
        val animatedOffset = sliderState.animatedValue
        // Settle on the current page once the remaining offset is negligible.
        if (sliderState.animatedValue.value != 0.0f &&
            abs(animatedOffset.value) < 0.001
        ) {
            // An offset of 0.0004 takes this branch, while an offset of exactly 0.0 or of 0.002
            // skips it.
            val page = sliderState.index()
            // The snap coroutine starts only while the scope holder is active, but settle below
            // runs either way.
            if (sliderState.scopeHolder.isActive()) {
                sliderState.pageLayout.value.arrangement.launch(block = SnapSuspend(sliderState, null))
            }
            sliderState.settle(page, 0.0f, false)
        } else {
            animatedOffset.value
        }
        return currentValue
    }
}
