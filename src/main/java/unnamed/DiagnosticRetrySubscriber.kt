/*
 * When a network status event reports a connection, flushes pending diagnostic reports using the
 * Context held by host. A null or disconnected event does nothing.
 */
package unnamed

import android.content.Context

import com.velvitix.pokerrecorder.service.NetworkMonitorService

class DiagnosticRetrySubscriber(val host: LockHolder) : suspend (NetworkMonitorService.NetworkStatusEvent?) -> Unit {

    override suspend fun invoke(networkEvent: NetworkMonitorService.NetworkStatusEvent?) {
        if (networkEvent != null && networkEvent.isConnected) {
            // 网络恢复，触发诊断补传
            val logger = AppLogger.instance
            logger.tag("DiagnosticRecoveryBootstrap")
            logger.info("网络恢复，触发诊断补传")
            // host.held must be a Context, or the cast throws.
            DiagnosticReportFlusher.flush(host.held as Context)
        }
    }
}
