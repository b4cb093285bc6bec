/*
 * Collects the action flow into the emitter. It does so directly when the context is empty, and
 * otherwise through runInContext in the given context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FlowContextCollectLambda(
    private val `$context`: CoroutineContext,
    private val `this$0`: ActionFlow
) : suspend (Emitter) -> Unit {
    override suspend fun invoke(`$this$flow`: Emitter) {
        if (this.`$context` == EmptyCoroutineContext) {
            this.`this$0`.collect(EmitLambda(`$this$flow`, 2))
        } else {
            CoroutineLauncher.runInContext(this.`$context`, CollectSinkLambda(this.`this$0`, `$this$flow`, null))
        }
    }
}
