/*
 * Holds the suspension state for FlowOwnerState.resume: the fields keep the owner, flow state and
 * two saved values across suspension points, while label records the step. invokeSuspend stores
 * the result, sets label's top bit and re-enters resume with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowStateContinuation(
    val owner: FlowOwnerState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var ownerState: FlowOwnerState? = null
    var flowState: FlowState? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value; label = label or Int.MIN_VALUE
        return (owner::resume as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
