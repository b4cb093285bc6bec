/*
 * Delegates a coroutine-launched refresh to the device-ID refresher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(val manager: DeviceIdRefresher) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.refresh()
    }
}
