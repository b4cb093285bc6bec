package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WrapResultContinuation(
    private val authCallback: PhoneAuthCallback,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {

    var result: Any? = null

    var stateBits: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        this.stateBits = this.stateBits or Integer.MIN_VALUE
        val result = authCallback.authenticate(null as String?, null as String?, null as String?, this as Continuation<Any?>)
        // A finished call is wrapped in BindResultHolder. The suspend marker is returned unwrapped
        // so the caller still sees the suspension.
        if (result != COROUTINE_SUSPENDED) return BindResultHolder(result)
        return result
    }
}
