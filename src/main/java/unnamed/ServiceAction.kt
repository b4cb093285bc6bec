package unnamed

import androidx.compose.runtime.MutableState
import com.velvitix.pokerrecorder.service.NetworkMonitorService

/**
 * Dismiss action of the home screen's network-lost dialog: hides it (the next status event from
 * the monitor may show it again). kind only tells call sites apart.
 */
class ServiceAction(
    private val kind: Int,
    private val service: NetworkMonitorService,
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
