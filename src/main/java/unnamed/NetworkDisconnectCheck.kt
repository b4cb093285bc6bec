package unnamed

import com.velvitix.pokerrecorder.service.NetworkMonitorService

class NetworkDisconnectCheck(
   private val statusFlow: StateHolder<NetworkMonitorService.NetworkStatusEvent?>,
   private val service: NetworkMonitorService,
   private val disconnectDialogState: StateHolder<Boolean>
) {
   suspend fun run() {
      val event: NetworkMonitorService.NetworkStatusEvent? = statusFlow.getValue();
      // A null event means nothing is pending, so the dialog state is left unchanged.
      if (event == null) {
         return;
      } else if (event.isConnected()) {
         AppLogger.INSTANCE.info("网络连接已恢复，关闭网络断开弹窗");
         disconnectDialogState.setValue(false);
         service.clearNetworkStatusEvent();
      } else {
         // Refresh failures are ignored, and availability is then read from whatever status the
         // service holds.
         try {
            service.refreshNetworkStatus();
         } catch (e: Exception) {
         }

         // The dialog shows only if both checks fail twice, 800 ms apart. A pass at either round
         // hides it.
         if (!service.isNetworkAvailable() && !service.isNetworkProbablyAvailable()) {
            // Check again after a short delay before showing the dialog
            DelayHelper.delay(800L);

            try {
               service.refreshNetworkStatus();
            } catch (e: Exception) {
            }

            if (!service.isNetworkAvailable() && !service.isNetworkProbablyAvailable()) {
               AppLogger.INSTANCE.warn("网络连接仍断开，显示网络断开弹窗");
               disconnectDialogState.setValue(true);
            } else {
               AppLogger.INSTANCE.info("网络连接已恢复（延时复核），跳过弹窗");
               disconnectDialogState.setValue(false);
            }

            // The event is cleared on every non-null path, whatever the outcome.
            service.clearNetworkStatusEvent();
         } else {
            AppLogger.INSTANCE.info("网络连接已恢复（首次复核），跳过弹窗");
            disconnectDialogState.setValue(false);
            service.clearNetworkStatusEvent();
         }
      }
   }
}
