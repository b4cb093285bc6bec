/*
 * Coroutine base whose awaitResult simply returns runBlock, and subclasses cannot override that.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class SuspendingBase(
    parentContext: CoroutineContext,
    initParentJob: Boolean
) : CoroutineBase<Any?>(parentContext, initParentJob), SuspendCallable {
    final override suspend fun awaitResult(): Any? = runBlock()
}
