/*
 * Scroll state that forwards each delta through the onDelta callback and returns the mapped
 * offset. performAsync runs the block inside a ScrollAsyncBlock, and isAnimating reports the
 * scroll-in-progress flag.
 */
package unnamed

class ScrollableStateImpl(hl: ActionCallback) : GestureHandler {
    val onDelta: LambdaBase = hl as LambdaBase
    val listener = ScrollableStateListener(this)
    val mutexLock = StateHolder3()
    val isScrollInProgressState = androidx.compose.runtime.d.j(false)
    val isFlinging = androidx.compose.runtime.d.j(false)
    val isAnimatingFlag = androidx.compose.runtime.d.j(false)

    override suspend fun performAsync(context: Context2, block: BinaryAction) {
        CoroutineScopeUtils.runInScope(ScrollAsyncBlock(this, context, block, null))
    }

    override fun mapOffset(delta: Float): Float {
        // The callback's result can be any Number and is converted to Float.
        return ((onDelta as ActionCallback).invoke(delta) as Number).toFloat()
    }

    override val isAnimating: Boolean
        get() = (isScrollInProgressState as SnapshotValueState).value as Boolean
}
