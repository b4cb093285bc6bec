@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resuming stores the result and re-enters target.resume with this object, so the saved fields
 * carry its progress across the suspension.
 */
class DelegatingResumeContinuation(
    val target: ResumeTarget,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var owner: ResumeTarget? = null
    var state: Options? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended state machine.
        this.label = this.label or Int.MIN_VALUE
        return target.resume(this@DelegatingResumeContinuation)
    }
}
