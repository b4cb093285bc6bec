/*
 * Creates, cancels and inspects coroutine scopes based on the context element stored under
 * CoroutineKey.instance, and runs a suspending block inside a ScopedCoroutine bound to the
 * caller's continuation. createScope adds IdGenerator.create() when that element is absent.
 * cancelScope throws IllegalStateException when it is absent, while isScopeActive treats an absent
 * element as active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineScopeUtils {
    fun createScope(context: CoroutineContext): CoroutineScope {
        // Adds a job only when the context has none yet
        val contextWithJob = if (context[CoroutineKey.instance] == null) context + IdGenerator.create() else context
        
        return ViewModelScope(contextWithJob)
    }

    fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
        val job = scope.coroutineContext[CoroutineKey.instance]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: ${scope}")
        job.cancel(cause)
    }

    suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = ScopedCoroutine(continuation, continuation.context)
            // startOrReturn either hands back the block's result at once or reports suspension to
            // the caller.
            UndispatchedStart.startOrReturn(coroutine, true, coroutine, block)
        }
    }

    fun isScopeActive(scope: CoroutineScope): Boolean {
        return scope.coroutineContext[CoroutineKey.instance]?.isActive ?: true
    }

}
