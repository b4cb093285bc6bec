package unnamed

/**
 * Suspend lambda that runs [PendingQueue.cleanup].
 */
class CleanupLambda(
    private val pendingQueue: PendingQueue,
) {
    /**
     * Takes no arguments; all state comes from the captured queue.
     */
    suspend operator fun invoke() {
        PendingQueue.cleanup(pendingQueue)
    }
}
