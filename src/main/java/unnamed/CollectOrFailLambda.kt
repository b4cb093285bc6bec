/*
 * Runs CollectInnerLambda through ScopeRunner.runScoped; if that call ever returns, the lambda
 * throws UnreachableException instead of completing.
 */
package unnamed

class CollectOrFailLambda(
    private val source: FlowSource,
    private val owner: FlowOwner,
    private val sink: FlowSink
) {
    suspend operator fun invoke(value: AuthController) {
        ScopeRunner.runScoped(CollectInnerLambda(value, source, owner, sink))
        throw UnreachableException(0)
    }
}
