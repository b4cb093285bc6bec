package unnamed

/**
 * A tip toast handed to the membership screens: whether to show it, its text, an optional icon
 * resource and how long it stays (ms). The default shows nothing.
 */
data class TipMessage(
    @JvmField val show: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val iconRes: Int? = null,
    @JvmField val duration: Long = 3500L,
)
