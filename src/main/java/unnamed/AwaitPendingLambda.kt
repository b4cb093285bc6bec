/*
 * Suspends on host.pending.await() and discards its result.
 */
package unnamed

class AwaitPendingLambda (
    private val host: PokerHost,
) {
    suspend operator fun invoke() {
        host.pending.await()
    }
}
