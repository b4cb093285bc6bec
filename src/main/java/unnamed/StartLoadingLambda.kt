/*
 * Builds a loading block and an error handler with kind 2 over the same repository, then passes
 * both to FlowOps.runWithHandlers for the scope.
 */
package unnamed

internal class StartLoadingLambda(
    private val repository: ComposeSource
) : suspend (Lf0) -> Unit {

    override suspend fun invoke(scope: Lf0) {
        val loadingBlock = LoadingBlock(repository, null)
        val errorHandler = ErrorHandler(repository, 2)
        FlowOps.runWithHandlers(scope, null, loadingBlock, errorHandler)
    }
}
