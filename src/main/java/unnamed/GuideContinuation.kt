@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GuideContinuation(
    @JvmField val function: NetworkAuthHandler,
    state: Continuation<Any?>?,
) : ContinuationImpl(state) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var intent: Activity? = null

    /**
     * It sets label's sign bit to mark a resumption, then re-enters handleNetworkError with this
     * continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return function.handleNetworkError(null, this)
    }
}
