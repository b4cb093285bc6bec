package start

import android.media.MediaCodec
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

/**
 * Host stand-in for a device's video encoder end of stream (test side; robolectric.properties puts it in place for
 * every test). Robolectric's MediaCodec takes its input only as buffers, so an encoder fed through its input surface
 * never ends its output; a device's encoder, once told the input ended, hands out an empty buffer flagged end of stream.
 */
@Implements(MediaCodec::class)
class HostVideoEncoder : ShadowMediaCodec() {
    @Implementation
    protected fun signalEndOfInputStream() =
        native_queueInputBuffer(native_dequeueInputBuffer(0), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
}
