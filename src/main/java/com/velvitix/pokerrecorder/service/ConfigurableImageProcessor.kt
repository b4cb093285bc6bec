/*
 * Adds configurable model loading to ImageProcessor: the GPU and thread overload only wraps its
 * arguments into a ProcessorLoadConfig for loadModelWithSource, and benchmark detection surrounds
 * detectObjects with cancellation checks.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken

/**
 * 允许通过配置切换加载源的处理器。
 */
interface ConfigurableImageProcessor : ImageProcessor {

    val modelSpec: DetectionModelSpec

    fun loadModelWithSource(config: ProcessorLoadConfig): Boolean

    fun loadModelWithConfig(
        useGpu: Boolean = true,
        numThreads: Int = -1
    ): Boolean {
        return loadModelWithSource(
            ProcessorLoadConfig(
                useGpu = useGpu,
                numThreads = numThreads
            )
        )
    }

    fun detectObjectsForBenchmark(
        bitmap: Bitmap,
        cardThreshold: Float,
        dealerThreshold: Float,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): List<DetectionResult> {
        cancellationToken.throwIfCancelled()
        // The second check runs only after detectObjects returns, so a cancellation during
        // inference is noticed once that call finishes.
        return detectObjects(bitmap, cardThreshold, dealerThreshold).also {
            cancellationToken.throwIfCancelled()
        }
    }
}
