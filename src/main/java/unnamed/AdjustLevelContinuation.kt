/*
 * Holds the suspended state of SliderAdjuster.animateToValue; on resume it stores the delivered
 * result, flags the label and calls that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdjustLevelContinuation(
    private val handler: SliderAdjuster,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var target: SliderAdjuster? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 置最高位，表示由该续体恢复执行
        label = label or Int.MIN_VALUE
        return handler.animateToValue(null, 0f, this)
    }
}
