/*
 * Starts FirstLaunchBlock and then PipelineRunner over the same flow and scope, both undispatched,
 * and returns the second launch's result.
 */
package unnamed

class BlockingAction(private val flow: Flow, private val scope: Scope) {
    suspend operator fun invoke(coroutineScope: TaskScope): Any {
        launch(coroutineScope, start = LaunchMode.UNDISPATCHED, block = FirstLaunchBlock(flow, scope))
        return launch(coroutineScope, start = LaunchMode.UNDISPATCHED, block = PipelineRunner(flow, scope))
    }
}
