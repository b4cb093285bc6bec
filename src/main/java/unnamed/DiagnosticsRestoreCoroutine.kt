package unnamed

/**
 * Runs on every start: uploads the diagnostic reports that a previous process left behind.
 * A failure is only logged; the network-recovery sync retries later.
 */
class DiagnosticsRestoreCoroutine(private val holder: ResourceHolder) {
    suspend operator fun invoke() {
        try {
            DiagnosticReportFlusher.flush(holder.context)
        } catch (e: Exception) {
            AppLogger.tag("DiagnosticRecoveryBootstrap")
            AppLogger.error(e, "诊断补传失败")
        }
    }
}
