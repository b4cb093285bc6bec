/*
 * Adapts TFLiteImageProcessor to the ConfigurableImageProcessor interface. It creates the
 * processor at construction and passes the fixed modelSpec to every load call. Detections are
 * copied into DetectionResult with a class name built from the id, such as object_3 for class 3.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap

class TFLiteImageProcessorWrapper(
    context: Context,
    override val modelSpec: DetectionModelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
) : ConfigurableImageProcessor {

    private val processor = TFLiteImageProcessor(context)

    override fun cleanup() {
        processor.release()
    }

    override fun detectObjects(
        bitmap: Bitmap,
        confidenceThreshold: Float,
        nmsThreshold: Float,
    ): List<DetectionResult> {
        return processor
            .detectObjects(bitmap, confidenceThreshold, nmsThreshold)
            .map {
                DetectionResult(
                    x = it.x,
                    y = it.y,
                    width = it.width,
                    height = it.height,
                    confidence = it.confidence,
                    classId = it.classId,
                    className = "object_${it.classId}",
                )
            }
    }

    /**
     * A null error message from the processor is returned as an empty string.
     */
    override fun getLastErrorMessage(): String = processor.lastErrorMessage.orEmpty()

    override fun isModelLoaded(): Boolean = processor.isModelLoaded

    override fun loadModel(): Boolean = processor.loadModel(modelSpec = modelSpec)

    /**
     * The cancellation token is checked before and after the blocking load, so a cancel that
     * arrives during loading throws instead of returning the load result.
     */
    override fun loadModelWithSource(config: ProcessorLoadConfig): Boolean {
        config.cancellationToken.throwIfCancelled()
        val loaded = processor.loadModel(
            useGpu = config.useGpu,
            numThreads = config.numThreads,
            modelSpec = modelSpec,
            modelPath = config.modelFilePath,
            precisionName = config.precision,
            runtimeTelemetry = config.runtimeTelemetry,
        )
        config.cancellationToken.throwIfCancelled()
        return loaded
    }
}
