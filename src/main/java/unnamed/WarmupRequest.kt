package unnamed

import com.velvitix.pokerrecorder.service.ConfigurableImageProcessor
import com.velvitix.pokerrecorder.service.DetectionModelSpec

/** Inputs of one detection run through a plain processor (DetectionJob warmup kind). */
class WarmupRequest(
    @JvmField val letterbox: LetterboxPreprocessor,
    @JvmField val modelSpec: DetectionModelSpec,
    @JvmField val processor: ConfigurableImageProcessor,
    @JvmField val modelConfig: RouteKey,
    @JvmField val engineLabel: String
)
