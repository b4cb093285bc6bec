/*
 * Collects the operator's upstream through a ScopedFlowCollector built from this scope, the
 * operator and transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectFlow(operator: FlowOperator, transform: FlowCollector4) {
    val collector = ScopedFlowCollector(
        BooleanRef2(0),
        this,
        operator,
        transform,
        0
    )
    operator.upstream.collect(collector)
}
