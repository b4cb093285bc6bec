/*
 * Runs one animation per call: small amounts pass straight through, while larger ones drive a
 * float animation whose step callback shares the holders that supply the returned value.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * |amount| 不大于 1 时原样返回；否则执行动画并返回 last 中的值，
 * 动画被取消时改用动画状态的当前值。
 */
class AsyncClampLambda(
    private val amount: Float,
    private val owner: PokerSession,
    private val settings: Motion
) {
    suspend operator fun invoke(): Float {
        val value = amount
        if (abs(value) > 1f) {
            // last starts at the full amount, so if the step lambda never changes it the input
            // comes back, e.g. 2.5 returns 2.5.
            val last = FloatHolder().apply { this.value = value }
            val previous = FloatHolder()
            val animatable = RecorderUiUtils.createFloatSpec(initialValue = 0f, targetValue = value)
            try {
                animatable.animateValue(owner.dispatcher, false, AnimationStepLambda(previous, settings, last, owner, 3))
            } catch (e: CancellationException) {
                last.value = (animatable.await() as Number).toFloat()
            }
            return last.value
        }
        return value
    }
}
