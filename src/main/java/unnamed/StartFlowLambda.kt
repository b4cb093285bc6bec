/*
 * Adapts a FlowStarter into a suspend block that calls run() and ignores the scope.
 */
package unnamed

class StartFlowLambda(private val starter: FlowStarter) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        starter.run()
    }
}
