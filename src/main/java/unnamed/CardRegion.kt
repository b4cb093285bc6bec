package unnamed

/** A special-card hit in pixels with its detector score. */
data class CardRegion(@JvmField val bounds: PixelBox, @JvmField val confidence: Float)
