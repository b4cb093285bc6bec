package unnamed

import android.os.Build

/** The device traits attached to inference analytics events (same key names as device_info_snapshot). */
object DrawableLoader {
    @JvmStatic
    fun deviceProperties(): Map<String, Any> = mapOf(
        "manufacturer" to Build.MANUFACTURER.orEmpty(),
        "brand" to Build.BRAND.orEmpty(),
        "model" to Build.MODEL.orEmpty(),
        "device" to Build.DEVICE.orEmpty(),
        "hardware" to Build.HARDWARE.orEmpty(),
        "board" to Build.BOARD.orEmpty(),
        "android_version" to Build.VERSION.RELEASE.orEmpty(),
        "sdk_int" to Build.VERSION.SDK_INT,
    )
}
