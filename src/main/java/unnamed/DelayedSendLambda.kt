/*
 * Submits a DelayRequest for delayMs to the queue in the default dispatch mode.
 */
package unnamed

class DelayedSendLambda(private val queue: PendingQueue, private val delayMs: Long) {
    suspend operator fun invoke(scope: TaskScope) {
        queue.submit(DelayRequest(delayMs), DispatchHolder.defaultMode)
    }
}
