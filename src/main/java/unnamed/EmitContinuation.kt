/*
 * Holds the suspended state of ForwardingCollector.emit. On resumption it stores the outcome in
 * result and sets label's top bit to flag a resumed call. It then calls emit again with itself, so
 * the state machine continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    val collector: ForwardingCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes its own state machine
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
