package unnamed

/**
 * Where the tutorial overlay places its bubble and arrow, in px: the bubble's top-left (x, y) and size, and the
 * arrow's top-left (targetX, targetY) and size. Built by TutorialScreenLambda, read by OffsetLambda.
 */
data class OffsetSource(
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val targetX: Float,
    @JvmField val targetY: Float,
    @JvmField val targetWidth: Float,
    @JvmField val targetHeight: Int,
)
