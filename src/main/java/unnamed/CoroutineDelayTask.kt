/*
 * Calls refresh on the held DeviceIdRefresher from a suspending run and returns whatever refresh
 * returns.
 */
package unnamed

class CoroutineDelayTask(private val action: DeviceIdRefresher) {
    suspend fun run() = action.refresh()
}
