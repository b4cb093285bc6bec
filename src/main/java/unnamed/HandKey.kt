package unnamed

/** Key of a floating-window size adjustment: [first] is the player count, [second] the deck count. */
data class HandKey(@JvmField val first: Int, @JvmField val second: Int)
