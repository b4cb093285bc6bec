/*
 * Passes the captured error to the handler when invoked as a suspend block.
 */
package unnamed

class ErrorHandlerLambda(
    private val handler: Function1<Throwable, Unit>,
    private val error: Throwable
) {

    suspend operator fun invoke() {
        handler.invoke(error)
    }
}
