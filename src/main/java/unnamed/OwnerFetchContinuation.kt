/*
 * Continuation for OwnerHost.fetch: invokeSuspend stores the delivered result, flags the label and
 * re-enters fetch with repository and this object, so fetch continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerFetchContinuation (
    private val repository: OwnerHost,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var entry: CacheEntry? = null
    var cache: OwnerHost? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 置最高位，表示由该续体恢复执行
        label = label or Int.MIN_VALUE
        return OwnerHost.fetch(repository, this)
    }
}
