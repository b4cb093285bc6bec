/*
 * Suspends while the wrapped flow is collected into NoopCollector.
 */
package unnamed

class CollectFlowJob(private val flow: FlowTransformWrapper) {
    suspend fun run() {
        flow.collect(NoopCollector)
    }
}
