package unnamed

/** Fetches the device id again (OAID first, ANDROID_ID as fallback) and stores it. */
class DeviceIdRefresher(private val deviceIdManager: DeviceIdManager) {
    suspend fun refresh(): String = deviceIdManager.fetchDeviceIdWithRetry(0)

    suspend fun refreshDeviceId() {
        refresh()
    }
}
