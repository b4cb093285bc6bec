package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * Scope-bound collect loop: while the scope is active, takes the next value
 * from [CollectHost.retryPolicy]; for an [ActiveState] value it runs a
 * [CollectBlock] through [CollectHost.stateHolder]. Cancellation of that run
 * is ignored and the loop goes on.
 */
class ScopedCollectLoop(
    private val host: CollectHost,
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // A fresh holder is made on each pass, so a CollectBlock never sees the value from an
            // earlier iteration.
            val state = LastValueHolder(0)
            state.value = host.retryPolicy.nextValue()

            if (state.value is ActiveState) {
                // Cancellation of the inner run is swallowed. The loop ends only when scope stops
                // being active.
                try {
                    // coroutineScope waits for every child started by the block before the next
                    // value is taken.
                    coroutineScope {
                        CoroutineBuilderBlock(host.stateHolder, CollectBlock(state, host)).invoke(this)
                    }
                } catch (e: CancellationException) {
                    // swallow CancellationException
                }
            }
        }
    }
}
