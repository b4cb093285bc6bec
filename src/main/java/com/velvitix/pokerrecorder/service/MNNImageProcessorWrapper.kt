/*
 * Adapts an MNNYoloDetector to ConfigurableImageProcessor, passing the architecture and input
 * tensor size from modelSpec on every load. The loading methods call the detector's loadModel, and
 * the detection methods copy each raw detection into a DetectionResult in the same order. The
 * cache policy, cache file, error message, loaded state and release calls go straight through to
 * the detector.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import java.io.File
import java.util.Locale

class MNNImageProcessorWrapper(
    context: Context,
    override val modelSpec: DetectionModelSpec = ModelConfig.INSTANCE.getBundledDefaultModelSpec()
) : ConfigurableImageProcessor, MnnRuntimeCacheConfigurable {

    private val processor = MNNYoloDetector(context)

    /**
     * Only the spec's architecture and input size are passed, so GPU, thread count, precision and
     * file paths keep the detector's default values.
     */
    override fun loadModel(): Boolean {
        return processor.loadModel(
            architecture = modelSpec.architecture.toNativeArchitecture(),
            inputTensorWidth = modelSpec.inputWidth,
            inputTensorHeight = modelSpec.inputHeight
        )
    }

    override fun loadModelWithSource(config: ProcessorLoadConfig): Boolean {
        // Matching ignores case and uses Locale.ROOT, so a locale such as Turkish cannot change
        // "high" into a string other than "HIGH". "fp32" or "normal" gives 0, "high" gives 1, and
        // null or any other string gives 2.
        val precisionMode = when (config.precision?.uppercase(Locale.ROOT)) {
            "FP32", "NORMAL" -> 0
            "HIGH" -> 1
            else -> 2
        }
        // Checking first means a request that is already cancelled never starts the native load.
        config.cancellationToken.throwIfCancelled()
        return processor.loadModel(
            useGpu = config.useGpu,
            numThreads = config.numThreads,
            precisionMode = precisionMode,
            modelFilePath = config.modelFilePath,
            cacheFilePath = config.cacheFilePath,
            architecture = modelSpec.architecture.toNativeArchitecture(),
            inputTensorWidth = modelSpec.inputWidth,
            inputTensorHeight = modelSpec.inputHeight,
            runtimeTelemetry = config.runtimeTelemetry,
            cancellationToken = config.cancellationToken
        ).also {
            // A cancel that arrives during the load throws here, so the caller gets no Boolean
            // even when the load succeeded.
            config.cancellationToken.throwIfCancelled()
        }
    }

    override fun detectObjects(bitmap: Bitmap, confidenceThreshold: Float, iouThreshold: Float): List<DetectionResult> {
        // The fields are copied in order: x, y, width, height, confidence, integer class id, then
        // class name.
        return processor.detectObjects(bitmap, confidenceThreshold, iouThreshold).map { det ->
            DetectionResult(det.x, det.y, det.width, det.height, det.confidence, det.classIdAsInt, det.className)
        }
    }

    override fun detectObjectsForBenchmark(
        bitmap: Bitmap,
        confidenceThreshold: Float,
        iouThreshold: Float,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): List<DetectionResult> {
        // The benchmark path checks the token before and after detection and also passes it into
        // the detector, so a cancel ends the run by throwing and no partial list is returned.
        cancellationToken.throwIfCancelled()
        return processor.detectObjects(
            bitmap = bitmap,
            confidenceThreshold = confidenceThreshold,
            iouThreshold = iouThreshold,
            cancellationToken = cancellationToken
        ).map { det ->
            DetectionResult(det.x, det.y, det.width, det.height, det.confidence, det.classIdAsInt, det.className)
        }.also {
            cancellationToken.throwIfCancelled()
        }
    }

    override fun isModelLoaded(): Boolean = processor.isModelLoaded
    override fun getLastErrorMessage(): String = processor.lastErrorMessage

    override fun setRuntimeCacheWritePolicy(policy: MnnRuntimeCachePolicy.NativeWritePolicy) {
        processor.setRuntimeCacheWritePolicy(policy)
    }

    override fun getRuntimeCacheFile(): File = processor.getRuntimeCacheFile()

    override fun cleanup() {
        processor.release()
    }
}
