package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.PokerRecorderApplication

/**
 * Init task of the "DeviceID" network dependency: fetches the device id (OAID or Android id, with
 * retries) through the registry's DeviceIdManager. Returns whether a non-empty id was obtained.
 */
class DeviceIdCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke(context: Context): Boolean {
        application.ensureLateRegistry()
        val deviceId = application.lateRegistry.getDeviceIdManager().get().fetchDeviceIdWithRetry(0)
        return deviceId.isNotEmpty()
    }
}
