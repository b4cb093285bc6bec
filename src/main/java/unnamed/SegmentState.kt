package unnamed

import kotlinx.serialization.Serializable

/** Upload state of a diagnostic segment. */
@Serializable
enum class SegmentState {
    OPEN,
    UPLOADING,
    UPLOADED
}
