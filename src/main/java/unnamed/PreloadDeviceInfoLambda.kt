/*
 * Suspending task that asks the device info provider to preload its data and logs any Exception
 * under the DeviceInfoManager tag instead of rethrowing it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 预加载设备信息，失败时只记录日志
 */
class PreloadDeviceInfoLambda(
    private val deviceInfoManager: DeviceInfoProvider
) {
    private val TAG = "DeviceInfoManager"

    suspend fun invoke(scope: CoroutineScope) {
        try {
            deviceInfoManager.preloadDeviceInfo()
        } catch (e: Exception) {
            AppLogger.tree.tag(TAG)
            AppLogger.tree.error(e, "预加载设备信息失败")
        }
    }
}
