/*
 * Calls fetchDeviceIdWithRetry(0) on this manager, suspending until it returns.
 */
package unnamed

internal suspend fun DeviceIdManager.resumeFetchDeviceIdWithRetry() {
    this.fetchDeviceIdWithRetry(0)
}
