@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoginStateContinuation(private val owner: SmsLoginController, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var callback: LoginCallback? = null
    var result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits of state, then re-enters continueLogin with
        // this object.
        this.state = this.state or Integer.MIN_VALUE
        return owner.continueLogin(null, this@LoginStateContinuation)
    }
}
