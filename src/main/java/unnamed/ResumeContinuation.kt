/*
 * Carries collectSafely's suspended state across resumptions: its label, the latest result and a
 * BooleanRef2 holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for ComposeUtils.collectSafely
 */
internal class ResumeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var holder: BooleanRef2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets label's sign bit while keeping its low bits, then re-enters collectSafely with this
        // continuation.
        label = label or Int.MIN_VALUE
        return ComposeUtils.collectSafely(null, null, this)
    }
}
