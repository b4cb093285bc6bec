/*
 * Runs DeviceIdRefresher.refresh as a suspend lambda, ignoring the scope argument it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RefreshDeviceIdLambda(private val refresher: DeviceIdRefresher) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        refresher.refresh()
    }
}
