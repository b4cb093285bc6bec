/*
 * Links a white component's box and sample count to its connected area types.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class WhiteComponentConnection(
    val componentId: String,
    val bbox: IntBox,
    val samplePointCount: Int,
    val connectedAreaTypes: List<String>,
)
