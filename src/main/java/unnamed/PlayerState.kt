package unnamed

/**
 * Recording-side state shown by the floating window: whether recording runs, the player's initial
 * hand, whether screen recording is blocked, and the remaining and played card counts.
 */
data class PlayerState(
    @JvmField val isRecording: Boolean,
    @JvmField val initHands: List<Any?>,
    @JvmField val screenRecordBlocked: Boolean,
    @JvmField val remainingCards: Map<Any?, Any>,
    @JvmField val playedCards: Map<Any?, Any>,
)
