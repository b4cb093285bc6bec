/*
 * Resumes a suspended OwnerStore.resolveOwner call: it saves the result, sets the sign bit of
 * label, and calls resolveOwner again with itself, which keeps cachedOwner and cachedTarget across
 * the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: OwnerStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var cachedOwner: OwnerStore? = null
    var cachedTarget: HL? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val raw = result
        this.result = raw
        label = label or Int.MIN_VALUE
        return owner.resolveOwner(null, this)
    }
}
