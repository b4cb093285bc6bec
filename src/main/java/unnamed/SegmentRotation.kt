package unnamed

import java.io.File

/** Result of DiagnosticSessionCoordinator.rotateSegment: the closed and the new segment, and the new video file. */
class SegmentRotation(
    @JvmField val previous: Segment2,
    @JvmField val current: Segment2,
    @JvmField val videoFile: File?
)
