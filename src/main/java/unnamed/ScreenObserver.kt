package unnamed

import com.velvitix.pokerrecorder.ui.floatingwindow.service.MultiFloatingWindowService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Runs for the life of the floating-window service: each change of the visible window count
 * refreshes the notification, and a count of 0 stops the service unless a window shows up again
 * within the wait of ForegroundNotificationUpdater.
 */
class ScreenObserver(
    private val service: MultiFloatingWindowService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updater = ForegroundNotificationUpdater(service)
        FloatingWindowRegistry.visibleCountHolder.collectLatest { updater(it) }
    }
}
