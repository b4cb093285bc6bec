/*
 * Keeps the suspended state for FloatSource.applyValue and calls it again with this continuation
 * on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FloatFlowContinuation(
    private val `this$0`: FloatSource,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var `L$0`: FloatSource? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Setting the sign bit of label lets applyValue tell a resumed call from a fresh one.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.applyValue(0F, this)
    }
}
