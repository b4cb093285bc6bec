/*
 * Describes a detection model's architecture, input size and preprocessing, validated on
 * construction, and converts it to and from the network config types. Runtime checks compare the
 * declared shapes against real tensor shapes. fromPackage uses a package's own spec when present
 * and falls back to the bundled default only for bundled activation mode.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterModelSpec
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import java.util.Locale

data class DetectionModelSpec(
    val architecture: DetectionModelArchitecture,
    val inputWidth: Int,
    val inputHeight: Int,
    val preprocess: String = PREPROCESS_LETTERBOX,
) {
    /**
     * Bad server values make fromNetwork throw IllegalArgumentException here; only letterbox is
     * accepted, in any case.
     */
    init {
        require(inputWidth > 0) { "model_spec.input_width must be positive" }
        require(inputHeight > 0) { "model_spec.input_height must be positive" }
        require(preprocess.equals(PREPROCESS_LETTERBOX, ignoreCase = true)) {
            "model_spec.preprocess must be $PREPROCESS_LETTERBOX"
        }
    }

    /**
     * On a mismatch, check throws IllegalStateException.
     */
    fun requireMatchingInputShape(width: Int, height: Int) {
        check(width == inputWidth && height == inputHeight) {
            "Declared model_spec input ${inputWidth}x$inputHeight does not match runtime tensor shape ${width}x$height"
        }
    }

    fun requireMatchingOutputShape(outputShape: IntArray) {
        val normalizedShape = normalizedOutputShape(outputShape)
        // YOLO11 is channel-major, 32 rows by N boxes; YOLO26_E2E has N rows of 6. For example,
        // [1,32,8400] normalises to [32,8400] and passes YOLO11.
        val matches = when (architecture) {
            DetectionModelArchitecture.YOLO11 -> {
                normalizedShape.size == 2 &&
                    normalizedShape[0] == YOLO11_OUTPUT_CHANNELS &&
                    normalizedShape[1] > 0
            }
            DetectionModelArchitecture.YOLO26_E2E -> {
                normalizedShape.size == 2 &&
                    normalizedShape[0] > 0 &&
                    normalizedShape[1] == YOLO26_E2E_ROW_WIDTH
            }
        }
        check(matches) {
            "Declared model_spec architecture ${architecture.name} expects output ${architecture.requiredOutputShapeText()} but runtime tensor shape is ${outputShape.contentToString()}"
        }
    }

    fun toNetworkModelSpec(): ModelCenterModelSpec {
        return ModelCenterModelSpec(
            architecture = architecture.wireValue,
            inputWidth = inputWidth,
            inputHeight = inputHeight,
            preprocess = preprocess.lowercase(Locale.ROOT),
        )
    }

    private fun DetectionModelArchitecture.requiredOutputShapeText(): String {
        return when (this) {
            DetectionModelArchitecture.YOLO11 -> "[$YOLO11_OUTPUT_CHANNELS,N]"
            DetectionModelArchitecture.YOLO26_E2E -> "[N,$YOLO26_E2E_ROW_WIDTH]"
        }
    }

    companion object {
        const val PREPROCESS_LETTERBOX = "letterbox"
        const val CARD_CLASS_COUNT = 28
        /**
         * Four box values plus one score per class, 32 in all.
         */
        const val YOLO11_OUTPUT_CHANNELS = 4 + CARD_CLASS_COUNT
        const val YOLO26_E2E_ROW_WIDTH = 6

        // Drops non-positive dimensions and a leading batch dimension of 1.
        private fun normalizedOutputShape(outputShape: IntArray): List<Int> {
            // [1,300,6] becomes [300,6]. Shapes of two dims or fewer are returned as they are, so
            // [1,6] matches YOLO26_E2E with N = 1. A batch above 1 keeps three dims and fails both
            // checks.
            val dims = outputShape.filter { it > 0 }
            if (dims.size <= 2) {
                return dims
            }
            val batchSize = dims.first()
            return if (batchSize == 1) dims.drop(1) else dims
        }

        fun fromNetwork(rawSpec: ModelCenterModelSpec): DetectionModelSpec {
            val architecture = DetectionModelArchitecture.Companion.fromWireValue(rawSpec.architecture)
                ?: error("Unsupported model architecture: ${rawSpec.architecture}")
            return DetectionModelSpec(
                architecture = architecture,
                inputWidth = rawSpec.inputWidth,
                inputHeight = rawSpec.inputHeight,
                preprocess = rawSpec.preprocess?.ifBlank { PREPROCESS_LETTERBOX } ?: PREPROCESS_LETTERBOX,
            )
        }

        fun fromPackage(packageInfo: ModelCenterPackage): DetectionModelSpec {
            // A declared spec wins even for bundled packages.
            packageInfo.modelSpec?.let { return fromNetwork(it) }
            return when {
                packageInfo.activationMode.equals("bundled", ignoreCase = true) -> {
                    ModelConfig.INSTANCE.bundledDefaultModelSpec
                }
                else -> error("model_spec missing for package ${packageInfo.packageId}")
            }
        }
    }
}
