/*
 * Continuation that re-enters collector.emit: when resumed, it stores the outcome in result, sets
 * the sign bit of stateBits, then calls emit with null and itself, while value and target remain
 * open mutable fields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    private val collector: FlowCollector3,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    var value: Any? = null

    var target: FlowCollector3? = null

    var result: Any? = null

    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = this.stateBits or Integer.MIN_VALUE
        return collector.emit(null as Any?, this)
    }
}
