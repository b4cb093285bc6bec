/*
 * Forwards each flow item to flow, wrapped together with the collector in an ActionLambda.
 */
package unnamed

class CollectingLambda(
    private val flow: CollectLambda,
    private val collector: InputChannel
) {

    suspend operator fun invoke(item: FlowItem) {
        flow.invoke(ActionLambda(13, item, collector))
    }
}
