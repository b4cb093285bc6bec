/*
 * Updates or ends the floating-window foreground service, depending on the integer it receives. A
 * positive value rebuilds the notification and posts it under the same ID, replacing the shown
 * one. Zero or less waits five seconds and then stops the service if no floating windows are
 * visible.
 */
package unnamed

import android.app.NotificationManager
import kotlinx.coroutines.delay

import com.velvitix.pokerrecorder.ui.floatingwindow.service.MultiFloatingWindowService

class ForegroundNotificationUpdater(val service: MultiFloatingWindowService) : suspend (Int) -> Unit {

    override suspend fun invoke(delayTime: Int) {
        if (delayTime > 0) {
            try {
                val notification = service.buildNotification()
                // The fixed ID 2001 makes each notify replace the previous notification instead of
                // adding one.
                service.getSystemService(NotificationManager::class.java)?.notify(2001, notification)
            } catch (e: Exception) {
                val logger = AppLogger.instance
                logger.tag("MultiFloatingWindowService")
                logger.error(e, "更新通知失败")
            }
        } else {
            delay(5000L)
            val visibleCount = FloatingWindowRegistry.visibleCountHolder.value
            // The count is read after the delay, so a window shown during those five seconds keeps
            // the service running.
            if (visibleCount == 0) {
                service.stopSelf()
            }
        }
    }
}
