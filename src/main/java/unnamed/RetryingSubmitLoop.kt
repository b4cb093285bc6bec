package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

class RetryingSubmitLoop(val target: MutableValue, val owner: RetryOwner) {
    suspend operator fun CoroutineScope.invoke() {
        // Progress starts at 1, so the first frame never waits on the flow.
        val progress = FloatHolder().apply { value = 1f }
        // No exit condition: the loop ends only through cancellation or a thrown exception.
        while (true) {
            // Each pass builds a new action that shares one progress holder.
            val frameAction = FrameAction(target, owner, progress, this, 4)
            // A frame policy in the context is rejected; frames come from the context's clock.
            if (currentCoroutineContext()[FramePolicy] != null) {
                throw ClassCastException()
            }
            FrameClocks.clockOf(currentCoroutineContext()).awaitFrame(frameAction)
            if (progress.value == 0f) {
                // Suspend until the scope-backed flow yields a matching value.
                val flow = BlockFlow(FlowBlock(IndexedFunction(23, this), null))
                ComposeUtils.firstMatching(flow, NoOpTask(2, null))
            }
        }
    }
}
