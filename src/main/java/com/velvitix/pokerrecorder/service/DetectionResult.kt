package com.velvitix.pokerrecorder.service

/**
 * One model detection; toOriginalBounds reads x and y as the centre and width and height as the
 * size, all as fractions of the model input.
 */
data class DetectionResult(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val confidence: Float,
    val classId: Int,
    val className: String = "object",
)
