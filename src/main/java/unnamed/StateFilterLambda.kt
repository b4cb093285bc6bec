/*
 * Accepts only DataStoreSnapshot values whose version is at most the event's; against version 4,
 * version 3 passes and 5 fails.
 */
package unnamed

class StateFilterLambda(
    private val `$snapshotEvent`: CoroutineExceptionHandlerHolder
) : suspend (CoroutineExceptionHandlerHolder) -> Boolean {
    override suspend fun invoke(it: CoroutineExceptionHandlerHolder): Boolean {
        if (it is DataStoreSnapshot) {
            return it.version <= this.`$snapshotEvent`.version
        }
        return false
    }
}
