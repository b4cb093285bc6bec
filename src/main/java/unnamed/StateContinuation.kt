/*
 * Suspending entry that calls emitAll with two nulls and false.
 */
package unnamed

object StateContinuation {
    suspend fun resume() = EnumEntriesFactory.emitAll(null, null, false)
}
