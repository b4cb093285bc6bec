/*
 * Describes a handle on a running task: its state and value, cancellation, iteration, suspending
 * collection and subscription.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CoroutineHandle {
    val state: TaskContext
    val value: Any?

    fun cancel(cause: CancellationException?)

    operator fun iterator(): Options

    suspend fun collect(): Any?

    fun subscribe(onError: Subscriber): Any
}
