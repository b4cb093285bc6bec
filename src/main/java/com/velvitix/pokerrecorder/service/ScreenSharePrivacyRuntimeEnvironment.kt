/*
 * Holds the device manufacturer, brand, model and API level as plain values. fromDevice fills them
 * from Build, while the constructor accepts any values directly.
 */
package com.velvitix.pokerrecorder.service

import android.os.Build

data class ScreenSharePrivacyRuntimeEnvironment(
    val manufacturer: String,
    val brand: String,
    val model: String,
    val sdkInt: Int,
) {
    companion object {
        /**
         * orEmpty turns any null Build string into an empty string, so the non-null fields always
         * receive a value.
         */
        fun fromDevice(): ScreenSharePrivacyRuntimeEnvironment =
            ScreenSharePrivacyRuntimeEnvironment(
                manufacturer = Build.MANUFACTURER.orEmpty(),
                brand = Build.BRAND.orEmpty(),
                model = Build.MODEL.orEmpty(),
                sdkInt = Build.VERSION.SDK_INT,
            )
    }
}
