package unnamed

/**
 * Started at most once per holder: follows the network status and, on every reconnect, has
 * DiagnosticRetrySubscriber upload the pending diagnostic reports.
 */
class DiagnosticsSyncCoroutine(
    private val entryPoint: ServiceLocator,
    private val holder: ResourceHolder,
) {
    suspend operator fun invoke() {
        val subscriber = DiagnosticRetrySubscriber(LockHolder(holder.context))
        entryPoint.networkMonitorService().networkStatusChanged.collect { subscriber(it) }
    }
}
