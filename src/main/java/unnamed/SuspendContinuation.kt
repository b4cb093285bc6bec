/*
 * Ignores its argument and always calls source.process with null.
 */
package unnamed

class SuspendContinuation(
    private val source: SuspendSource
) {

    suspend operator fun invoke(unwrap: Any?): Any? {
        return source.process(null)
    }
}
