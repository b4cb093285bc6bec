/*
 * A single flow collector whose emit behaviour depends on mode; in each branch the untyped
 * constructor fields are cast to different types. Mode 0 relaunches a child collection for each
 * value, after cancelling and awaiting the previous child. Mode 1 calls BuiltinSerializers.start
 * or stop depending on an emitted Boolean. Any other mode keeps three event counters and copies
 * whether each is positive into a ZoomState, redrawing only when something changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

class ScopedFlowCollector(
    private val scope: Any?,
    private val job: Any?,
    private val action: Any?,
    private val job2: Any?,
    private val mode: Int
) : FlowCollector4 {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // scope holds the last launched Job inside a BooleanRef2 that is shared across emits;
            // a null value means there is nothing to cancel.
            0 -> {
                // 第一种：取消上一个子任务并等待其结束
                val targetJob = (scope as BooleanRef2).value as Job?
                if (targetJob != null) {
                    targetJob.cancel(ScopedFlowCancellationException("Child of the scoped flow was cancelled"))
                    // Joining first makes sure the old child has finished before the next one is
                    // launched; UNDISPATCHED then runs the new child on this thread until its
                    // first suspension.
                    targetJob.join()
                }
                // 重新启动收集任务
                (scope as BooleanRef2).value = CoroutineLauncher.launch(
                    job as CoroutineScope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    ForwardingSuspendLambda(action as LatestValueFlow, job2 as FlowCollector4, value, null),
                    1
                )
            }
            1 -> {
                // 第二种：返回 Boolean 的条件收集
                val shouldCollect = value as Boolean
                val collector = scope as AuthContext
                // start needs both a true value and an active AuthContext; in every other case,
                // including true with an inactive context, stop is called.
                if (shouldCollect && collector.isActive()) {
                    val controller = action as FieldController
                    val fieldValue = controller.currentValue()
                    val mapping = controller.mapping
                    BuiltinSerializers.start(job as InputSessionHost, collector, fieldValue, job2 as ServiceOwner, mapping)
                } else {
                    BuiltinSerializers.stop(collector)
                }
            }
            else -> {
                // 第三种：ZoomStrategy 状态计数
                val ptrAction = value as ZoomStrategy
                val collector = action as ValueCounter
                val collector2 = job as ValueCounter
                val collector3 = scope as ValueCounter
                // Each event type moves one counter. LongValue, PointerExitStrategy and
                // PointerCancelStrategy move collector3, CacheEntry and HoverExitStrategy move
                // collector2, and AnimatedStrategy and FocusExitStrategy move collector. Any other
                // type changes nothing.
                if (ptrAction is LongValue) {
                    collector3.count++
                } else if (ptrAction is PointerExitStrategy) {
                    collector3.count--
                } else if (ptrAction is PointerCancelStrategy) {
                    collector3.count--
                } else if (ptrAction is CacheEntry) {
                    collector2.count++
                } else if (ptrAction is HoverExitStrategy) {
                    collector2.count--
                } else if (ptrAction is AnimatedStrategy) {
                    collector.count++
                } else if (ptrAction is FocusExitStrategy) {
                    collector.count--
                }

                // A flag stays on until every increment is matched: after two LongValue events and
                // one PointerExitStrategy, collector3.count is 1, so active stays true.
                val active = collector3.count > 0
                val hovered = collector2.count > 0
                val focused = collector.count > 0
                val state = job2 as ZoomState
                var changed = false
                if (state.active != active) {
                    state.active = active
                    changed = true
                }
                if (state.hovered != hovered) {
                    state.hovered = hovered
                    changed = true
                }
                if (state.focused != focused) {
                    state.focused = focused
                    changed = true
                }
                // invalidateDraw runs at most once per emit, and only when at least one of the
                // three flags actually changed.
                if (changed) {
                    DrawableLoader.invalidateDraw(state)
                }
            }
        }
    }
}
