/*
 * Defines the contract each detector backend fulfils: load a model, detect objects in a bitmap,
 * report errors and release resources.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.Bitmap

interface ImageProcessor {
    fun loadModel(): Boolean
    fun detectObjects(bitmap: Bitmap, confThreshold: Float = 0.5f, iouThreshold: Float = 0.1f): List<DetectionResult>
    fun isModelLoaded(): Boolean
    fun getLastErrorMessage(): String
    fun cleanup()
}
