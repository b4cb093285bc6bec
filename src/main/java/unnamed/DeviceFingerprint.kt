package unnamed

import android.content.Context

/** The device fingerprint sent with the common-config request: the hardware-trait hash. */
object DeviceFingerprint {
    @JvmStatic
    fun compute(context: Context): String = HardwareFingerprint.buildFingerprint(context)
}
