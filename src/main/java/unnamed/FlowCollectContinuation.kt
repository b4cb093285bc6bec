/*
 * Saved state for MultiFlow.collect: invokeSuspend stores the result, sets the sign bit of label
 * and calls source.collect again with a null collector and this object, returning what collect
 * returns; flow, collector and state are set and read only by collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(
    val source: MultiFlow,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var flow: MultiFlow? = null
    var collector: Collector2? = null
    var state: CollectorState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return source.collect(null, this@FlowCollectContinuation)
    }
}
