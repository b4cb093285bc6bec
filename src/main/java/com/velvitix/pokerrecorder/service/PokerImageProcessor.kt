package com.velvitix.pokerrecorder.service

/**
 * Holds the types shared by the recognition processors: the recognized card with its normalised
 * bounds and suit diagnostics, and the processor backends.
 */
class PokerImageProcessor {

    /** Bounds as fractions (0..1) of the image: left x, top y, width and height. */
    data class Bounds(val x: Float, val y: Float, val width: Float, val height: Float) {
        val right: Float get() = x + width
        val bottom: Float get() = y + height
        val centerX: Float get() = x + width / 2f
        val centerY: Float get() = y + height / 2f
    }

    /**
     * One detected card. label is the display label, originalLabel the model's class name
     * ("RK", "B5", "D", "X" ...). Suit and wild-joker fields are filled by suit detection; the
     * source fields tie the card to the packed tile or active region it was found in.
     */
    data class RecognizedCard @JvmOverloads constructor(
        val label: String,
        val confidence: Float,
        val bounds: Bounds,
        val classId: Int,
        val originalLabel: String = label,
        val suit: String? = null,
        val isWildJoker: Boolean = false,
        val suitDiagnostics: SuitRecognitionDiagnostic? = null,
        val sourceTrackId: String? = null,
        val sourceRegionId: String? = null,
        val sourceAreaType: String? = null,
    )

    enum class ProcessorType { TFLITE_CPU, TFLITE_GPU, MNN_CPU, MNN_OPENCL, NCNN_CPU, NCNN_VULKAN }

    /** One processor tried while building the recognition engine. */
    data class ProcessorAttempt(val processorType: ProcessorType)

    /** One glyph search of suit detection: where it looked, what it found and why it stopped. */
    data class SuitRecognitionAttempt(
        val kind: String,
        val direction: String,
        val color: String,
        val roiBounds: Bounds?,
        val componentBounds: Bounds?,
        val roiScale: Float,
        val maskPixelCount: Int,
        val componentCount: Int,
        val eligibleComponentCount: Int,
        val selectedComponentArea: Int?,
        val glyphSize: Int,
        val maxMseExclusive: Double,
        val redMinMargin: Double?,
        val bestMse: Double?,
        val otherMse: Double?,
        val margin: Double?,
        val result: String?,
        val reason: String?,
        val widthFactor: Float,
        val heightFactor: Float?,
        val source: String,
        val touchedEdges: List<String>,
    )

    /** The outcome of suit detection for one card, with the config switches and its attempts. */
    data class SuitRecognitionDiagnostic(
        val kind: String,
        val result: String?,
        val applied: Boolean,
        val wildJokerEnabled: Boolean,
        val source: String,
        val enabled: Boolean,
        val maxMseExclusive: Double,
        val attempts: List<SuitRecognitionAttempt>,
    )

    companion object {
        @JvmStatic
        fun mapProcessorAttempt(attempt: ProcessorAttempt): ProcessorType = attempt.processorType
    }
}
