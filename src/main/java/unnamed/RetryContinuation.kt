/*
 * Holds the suspension state for Dispatcher.dispatch: dispatcher, action and dispatcherType keep
 * the call's locals across suspensions. invokeSuspend saves the result in data, sets label's top
 * bit and calls dispatch again with nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    val owner: Dispatcher,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var dispatcher: Dispatcher? = null
    var action: BinaryAction? = null
    var dispatcherType: DispatcherType? = null
    var data: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        data = value.value; label = label or Int.MIN_VALUE
        return (owner::dispatch as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
