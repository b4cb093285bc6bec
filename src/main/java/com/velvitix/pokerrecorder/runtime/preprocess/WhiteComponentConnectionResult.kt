/*
 * Collects a frame's white component connections with its size, index, timestamp and processing
 * time.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class WhiteComponentConnectionResult(
    val frameWidth: Int,
    val frameHeight: Int,
    val frameIndex: Long,
    val timestampMs: Long,
    val components: List<WhiteComponentConnection>,
    val durationMs: Double,
)
