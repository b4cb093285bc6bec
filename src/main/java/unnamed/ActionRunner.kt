/*
 * Passes the call on to the host's refreshDeviceId and returns nothing.
 */
package unnamed

class ActionRunner(private val host: DeviceIdRefresher) {
   suspend fun run() {
      host.refreshDeviceId();
   }
}
