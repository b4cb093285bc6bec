/*
 * Runs repository.retry and returns its result wrapped in a ResultWrapper; the argument is
 * ignored.
 */
package unnamed

class SuspendResultWrapper(
    private val repository: RetryPolicy
) {

    suspend operator fun invoke(unwrap: Any?): Any? {
        return ResultWrapper(repository.retry())
    }
}
