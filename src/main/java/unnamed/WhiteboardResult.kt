package unnamed

/** Whiteboard card hits of one frame, with the detector statistics. */
data class WhiteboardResult(@JvmField val hits: List<CardRegion>, @JvmField val stats: WhiteboardStats)
