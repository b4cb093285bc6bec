/*
 * Uses the latest network status event to open or close a disconnect dialog flag. A connected
 * event closes the dialog at once. A disconnected event is checked against the service again, and
 * the dialog opens only if two checks 800 ms apart both find neither definite nor probable
 * network. The service clears every handled event, and a null event does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NetworkDisconnectCheck(
   private val statusFlow: State<NetworkMonitorService.NetworkStatusEvent?>,
   private val service: NetworkMonitorService,
   private val disconnectDialogState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val event: NetworkMonitorService.NetworkStatusEvent? = statusFlow.value;
      if (event == null) {
         return;
      } else if (event.isConnected) {
         AppLogger.info("网络连接已恢复，关闭网络断开弹窗");
         disconnectDialogState.value = false;
         service.clearNetworkStatusEvent();
      } else {
         // Refresh failures are ignored, so the availability checks below use whatever status the
         // service last held.
         try {
            service.refreshNetworkStatus();
         } catch (e: Exception) {
         }

         if (!service.isNetworkAvailable() && !service.isNetworkProbablyAvailable()) {
            // Check again after a short delay before showing the dialog
            delay(800L);

            try {
               service.refreshNetworkStatus();
            } catch (e: Exception) {
            }

            if (!service.isNetworkAvailable() && !service.isNetworkProbablyAvailable()) {
               AppLogger.warn("网络连接仍断开，显示网络断开弹窗");
               disconnectDialogState.value = true;
            } else {
               AppLogger.info("网络连接已恢复（延时复核），跳过弹窗");
               disconnectDialogState.value = false;
            }

            service.clearNetworkStatusEvent();
         } else {
            AppLogger.info("网络连接已恢复（首次复核），跳过弹窗");
            disconnectDialogState.value = false;
            service.clearNetworkStatusEvent();
         }
      }
   }
}
