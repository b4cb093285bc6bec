/*
 * When resumed, it saves the result, sets the sign bit of label and calls target.resume with a
 * null first argument and itself, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeSuspendContinuation(
    val target: ResumeHandler,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return target.resume(null, this@ResumeSuspendContinuation)
    }
}
