/*
 * Request body sending the device identifier, which Gson writes as device_id.
 */
package com.velvitix.pokerrecorder.network.model.gift

import com.google.gson.annotations.SerializedName

data class RetentionGiftRequest(
    @SerializedName("device_id") val deviceId: String
)
