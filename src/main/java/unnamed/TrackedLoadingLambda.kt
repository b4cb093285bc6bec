/*
 * Runs a block with owner's scroll-in-progress state set to true for as long as the block runs.
 */
package unnamed

class TrackedLoadingLambda(
    private val owner: ScrollableStateImpl,
    private val block: suspend (FloatTransform) -> Unit
) {

    suspend operator fun invoke(item: FloatTransform) {
        val mutableState = owner.isScrollInProgressState as MutableStateImpl
        mutableState.setValue(true)
        try {
            block.invoke(item)
        } finally {
            // Cleared in finally, so the flag drops even if the block throws or is cancelled.
            val mutableState2 = owner.isScrollInProgressState as MutableStateImpl
            mutableState2.setValue(false)
        }
    }
}
