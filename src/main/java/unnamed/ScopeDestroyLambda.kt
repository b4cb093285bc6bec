/*
 * Wraps the emitter in a ScopeEvent and hands it to runScoped with owner, unless owner's state is
 * DESTROYED; owner must be a ScopeImpl, or the cast throws.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ScopeDestroyLambda (
    private val owner: StateHandler,
    private val context: CoroutineContext,
    private val block: BooleanFlow,
) {
    suspend operator fun invoke(emitter: Emitter) {
        val event = ScopeEvent(context, block, emitter, null)
        // 已销毁时不再执行
        if ((owner as ScopeImpl).state == LifecycleStage.DESTROYED) {
            return
        }
        runScoped(StateScopeLambda(owner, event, null))
    }
}
