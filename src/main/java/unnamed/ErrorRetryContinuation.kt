/*
 * Holds the state of a suspended ChannelUtils.handleFailure call: on resumption it stores the
 * delivered result, sets label's sign bit and calls handleFailure again with itself and three
 * nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

final class ErrorRetryContinuation(impl: Continuation<Any?>?) : ContinuationImpl(impl) {

    @JvmField var error: Throwable? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ChannelUtils.handleFailure(null, null, null, this)
    }
}
