/*
 * Records how many items were recognized in one special area at a timestamp.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class SpecialAreaObservationAck(
    val areaType: String,
    val timestampMs: Long,
    val recognizedCount: Int,
    val supportCount: Int?,
    val gateReason: String?,
    val areaBox: IntBox? = null,
)
