package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.service.RecognitionObservationMetadata

/**
 * A captured frame waiting in the packed pipeline: its bitmap (and the ref-counted frame that owns
 * it, if any), what it observes, and the pipeline token and show-card generation it was taken under.
 */
data class MetadataState(
    @JvmField val frameId: Long,
    @JvmField val bitmap: Bitmap,
    @JvmField val frame: RefCountedFrame?,
    @JvmField val timestampMs: Long,
    @JvmField val observation: RecognitionObservationMetadata,
    @JvmField val token: Long,
    @JvmField val generation: Long,
    @JvmField val updatedAt: Long,
)
