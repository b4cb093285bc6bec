/*
 * Resumes a suspended host.collectTextRecognitionResults call: it stores the delivered result,
 * sets the sign bit of flags, then calls the host again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of StateMachine.collectTextRecognitionResults between suspensions.
internal class StateMachineContinuation5(
    private val host: StateMachine,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var machine: StateMachine? = null
    var label: DispatcherType? = null
    var block: Function2<*, *, *>? = null
    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        // Both arguments are null, and only this continuation is passed to the host.
        return host.collectTextRecognitionResults(null, null, this)
    }
}
