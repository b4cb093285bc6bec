/*
 * Collects the flow, forwarding each emission through an EmitLambda wrapping the collector.
 */
package unnamed

class CollectSinkLambda(private val flow: ActionFlow, private val collector: ActionCollector) {
    suspend operator fun invoke(scope: TaskScope) {
        flow.collect(EmitLambda(collector, 3))
    }
}
