package unnamed

/** Size of the suit search region as factors of the card's width and height. */
data class RoiScale(@JvmField val widthFactor: Float, @JvmField val heightFactor: Float)
