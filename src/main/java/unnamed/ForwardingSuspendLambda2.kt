/*
 * Invokes the stored suspend lambda with the given coroutine scope as its receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForwardingSuspendLambda2(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
