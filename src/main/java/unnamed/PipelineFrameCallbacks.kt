package unnamed

import android.graphics.Bitmap

/** Where the capture service hands frames to recognition: plain bitmaps and ref-counted frames. */
class PipelineFrameCallbacks(
    val submitSoftwareFrame: (Bitmap, Long) -> Unit,
    val submitRefCountedFrame: (RefCountedFrame, Long) -> Unit,
)
