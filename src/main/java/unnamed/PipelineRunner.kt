/*
 * Builds one Pipeline from state, progress and filter callbacks bound to scope, then collects flow
 * through it with Collect.s; each call to run builds new objects.
 */
package unnamed

class PipelineRunner(
    val flow: Lf0,
    val scope: Scope,
) {
    suspend fun run() {
        val transform = Transform(0, StateCallback(scope, 0))
        val state = rl0()
        val filter = Filter(ProgressCallback(scope, 0), 0)
        val pipeline = Pipeline(
            context = EmptyContext.v,
            channel = state,
            callback = null,
            transform = transform,
            lambda = MultiCaseLambda(10, scope),
            next = ProgressCallback(scope, 1),
            resume = filter,
            cancel = null,
        )
        Collect.s(flow, pipeline)
    }
}
