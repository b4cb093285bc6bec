/*
 * Gives a pointer-input handler the scope it runs in and acts as that handler's Continuation: on
 * completion it removes itself from node.handlers under handlersLock, then resumes completion.
 * Density conversions forward to node, except floatToDp and dpToPx, which compute from density()
 * directly. awaitEvent records the requested pass and a fresh awaiter and then suspends.
 * runWithTimeout runs the callback against a timer job launched on node's coroutine scope and
 * cancels that job once the callback ends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TimeoutScope(
    val node: PointerInputHandlerNode,
    val completion: ContinuationAwaiter
) : PointerAwaitScope, Continuation<Any?> {
    /**
     * Holds the awaiter from the latest awaitEvent call; runWithTimeout fails it at once when the
     * timeout is not positive.
     */
    var awaiter: ContinuationAwaiter? = null
    val densitySource: PointerInputHandlerNode = node
    var pass: EventPass = EventPass.Main
    val emptyContext: EmptyCoroutineContext = EmptyCoroutineContext

    override val context: CoroutineContext
        get() = emptyContext

    override fun textUnitToPx(value: Long): Float = densitySource.textUnitToPx(value)

    override fun roundDpToPx(value: Float): Int = densitySource.roundDpToPx(value)

    suspend fun awaitEvent(pass: EventPass): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val awaiter = ContinuationAwaiter(1, continuation.intercepted())
            awaiter.prepareCancellation()
            // pass and awaiter are set before awaitResult, whose return value is either the result
            // or the suspension marker, as suspendCoroutineUninterceptedOrReturn requires.
            this.pass = pass
            this.awaiter = awaiter
            awaiter.awaitResult()
        }

    override fun dpSizeToSize(value: Long): Long = densitySource.dpSizeToSize(value)

    override fun textUnitToDp(value: Long): Float = densitySource.textUnitToDp(value)

    override fun dpToSp(value: Float): Long = densitySource.dpToSp(value)

    override fun intToDp(value: Int): Float = densitySource.intToDp(value)

    override fun floatToDp(value: Float): Float = value / densitySource.density()

    override fun density(): Float = densitySource.density()

    // Half of the width and height missing to reach the minimum touch target, packed into one Long
    fun extendedTouchPadding(): Long {
        val node = this.node
        // The minimum touch target, given in dp, is converted here to a packed pixel size.
        val minimumSize = node.dpSizeToSize(NodeTree.layoutNodeOf(node).viewConfig.minimumTouchTargetSize())
        val size = node.size
        // Both Longs pack width in the high 32 bits, but minimumSize holds float bits while
        // node.size holds plain ints; a 48px minimum against a 40px node gives (48-40)/2 = 4, and
        // a node wider than the minimum gives 0.
        val horizontal = maxOf(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = maxOf(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        // Horizontal padding goes into the high 32 bits and vertical into the low 32, both as
        // float bits.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    override fun fontScale(): Float = densitySource.fontScale()

    fun viewConfiguration(): TouchConfiguration {
        return NodeTree.layoutNodeOf(node).viewConfig
    }

    suspend fun <T> runWithTimeout(timeMillis: Long, callback: suspend (TimeoutScope) -> T): T {
        // A zero or negative time fails the pending awaiter at once, but the timer job below is
        // still launched.
        if (timeMillis <= 0L) {
            awaiter?.resumeWith(Result.failure(EventTimeoutException(timeMillis)));
        }

        val timeoutJob = CoroutineLauncher.launchDefault(
            node.coroutineScope(),
            null,
            null,
            TimeoutTriggerLambda(timeMillis, this, null),
            3
        )

        try {
            return callback(this)
        } finally {
            // The timer is cancelled with TimeoutDoneSignal whether the callback returns or
            // throws.
            timeoutJob.cancel(TimeoutDoneSignal.INSTANCE)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, callback: suspend (TimeoutScope) -> T): T? {
        return try {
            runWithTimeout(timeMillis, callback)
        } catch (_: EventTimeoutException) {
            null
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        val node = this.node
        // The node's handler list is shared, so the removal takes the lock, and it finishes before
        // completion resumes.
        synchronized(node.handlersLock) {
            node.handlers.remove(this)
        }
        this.completion.resumeWith(result);
    }

    override fun floatToSp(value: Float): Long = densitySource.floatToSp(value)

    override fun sizeToDpSize(value: Long): Long = densitySource.sizeToDpSize(value)

    override fun dpToPx(value: Float): Float = densitySource.density() * value
}
