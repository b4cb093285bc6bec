package unnamed

import com.velvitix.pokerrecorder.service.PokerImageProcessor

/** Result of one route detector run: the recognised cards, or an error. */
sealed interface ModelResponse

data class DetectionResponse(
    @JvmField val recognizedCards: List<PokerImageProcessor.RecognizedCard>,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val timing: RouteProcessorTiming?
) : ModelResponse

data class ErrorResponse(
    @JvmField val message: String,
    @JvmField val detail: String?
) : ModelResponse {
    /** The message with its detail, as reported to the drop report. */
    val exception: String
        get() = if (detail != null) "$message:$detail" else message
}
