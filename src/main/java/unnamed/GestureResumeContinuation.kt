/*
 * Resumes a suspended call to a.c: it stores the delivered result in process, sets a flag bit,
 * then calls a.c again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GestureResumeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var nextTime: InputChannel? = null
    var state: FloatHolder? = null
    var process: Result<Any?> = Result.success(null)
    var intercepted: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.process = result
        // Only the sign bit is set; the lower bits of intercepted keep their earlier values.
        intercepted = intercepted or Int.MIN_VALUE
        return a.c(null, 0L, this)
    }
}
