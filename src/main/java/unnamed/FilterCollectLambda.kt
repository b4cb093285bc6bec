/*
 * Routes a fetched result to one of two handlers. A success whose flags share a bit with mask 33,
 * and which has no complete item, goes to handleSuccess. Any failure goes to handleFailure. Other
 * successes are ignored.
 */
package unnamed

internal class FilterCollectLambda(
    private val source: TaskContext,
    private val handler: vb,
    private val sink: Scope
) : suspend (TimeoutScope) -> Unit {

    override suspend fun invoke(scope: TimeoutScope) {
        val result = ResultUtils.fetchResult(scope) as PointerEventWrapper
        if (ResultUtils.isSuccess(result) && (result.flags and 33) != 0) {
            val items = result.items
            val size = items.size
            var anyComplete = false
            // The scan stops at the first complete item. An empty item list leaves anyComplete
            // false, so it counts as success.
            for (i in 0 until size) {
                if ((items[i] as MatchRecord).isComplete()) {
                    anyComplete = true
                    break
                }
            }
            // 没有任何已完成的项时才按成功处理
            if (!anyComplete) {
                ResultUtils.handleSuccess(scope, source, handler, result)
                return
            }
        }
        // Successes that failed the flag or item check also reach this point and do nothing.
        if (!ResultUtils.isSuccess(result)) {
            ResultUtils.handleFailure(scope, sink, result)
        }
    }
}
