package com.velvitix.pokerrecorder.service

/**
 * A box in frame fractions from 0 to 1: top-left x and y, plus width and height.
 */
data class DetectionNormalizedBounds(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
