/*
 * Waits on the host's pending queue, then resets its time to zero and stops running.
 */
package unnamed

class ResetPlayerLambda(private val host: PokerHost) {
    suspend operator fun invoke(scope: TaskScope) {
        host.pendingQueue.waitFor(PackedIntPair(0L))
        PokerHost.staticValue
        host.setTime(0L)
        host.setRunning(false)
    }
}
