package com.velvitix.pokerrecorder.service

import android.graphics.Rect

/**
 * 区域处理结果
 *
 * actualAreas:      像素区域
 * normalizedAreas:  归一化 CGRectF 区域
 */
data class ProcessedResults(
    val areaResults: AreasRecognizeResult,
    val actualAreas: Map<AreaType, Rect>,
    val normalizedAreas: Map<AreaType, CGRectF>
)
