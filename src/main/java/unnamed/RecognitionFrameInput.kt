package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegion
import com.velvitix.pokerrecorder.runtime.preprocess.PackedFrame
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck

/** What a preprocessed frame hands to recognition; OverlayRecognitionPipeline.dispatch handles each kind. */
sealed interface RecognitionFrameInput

/** Nothing to recognise in the frame; only its size is reported. */
class UnsupportedFrameInput(@JvmField val sourceWidth: Int, @JvmField val sourceHeight: Int) : RecognitionFrameInput

/**
 * A packed canvas for model route [payload]; its tiles map back into a source bitmap of
 * [bitmapWidth] x [bitmapHeight].
 */
class PackedFramePayloadHolder(
    @JvmField val payload: RouteKey,
    @JvmField val frame: PackedFrame,
    @JvmField val bitmapWidth: Int,
    @JvmField val bitmapHeight: Int,
    @JvmField val areaAcks: Map<String, SpecialAreaObservationAck>,
    @JvmField val shishouColorSamples: List<ActiveRegion>,
    @JvmField val shishouSourceBitmap: Bitmap?,
    @JvmField val shishouUsePackedProjection: Boolean,
    @JvmField val shishouPackedCanvasSize: Double,
) : RecognitionFrameInput

/** The whole source frame for the full-fallback route. */
class FullFramePayloadHolder(
    @JvmField val bitmap: Bitmap,
    @JvmField val sourceWidth: Int,
    @JvmField val sourceHeight: Int,
    @JvmField val requestedAreaTypes: List<String>,
    @JvmField val areaAcks: Map<String, SpecialAreaObservationAck>,
    @JvmField val activeRegionIds: Set<String>,
    @JvmField val shishouColorSamples: List<ActiveRegion>,
    @JvmField val shishouUsePackedProjection: Boolean,
) : RecognitionFrameInput

/** The frame was dropped before inference. */
class ErrorPayload(@JvmField val reason: RecognitionDropReason, @JvmField val detail: String) : RecognitionFrameInput
