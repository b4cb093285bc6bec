/*
 * Chains a mapper, a builder and a wrapper over the holder, then collects the result into a
 * collector bound to the UI state queue and scope.
 */
package unnamed

class FlowCollectLambda(
    private val `this$0`: ValueHolder3,
    private val `$_uiState`: PendingQueue,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val y = FlowMapper(15, this.`this$0`)
        val cu = FlowBuilder(y, null)
        val fu = FlowWrapper(cu)
        val `single$iv` = FlowCollector3(9, this.`$_uiState`, scope)
        fu.collect(`single$iv`)
    }
}
