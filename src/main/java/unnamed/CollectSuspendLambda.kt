/*
 * Builds an Emitter from options and this scope's context, then runs block with it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectSuspendLambda(
    block: BinaryAction,
    options: MutableValue,
) {
    val emitter = Emitter(options, this.coroutineContext)
    block(emitter)
}
