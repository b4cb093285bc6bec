/*
 * Wraps the current match in session.begin and session.end, polling changes on the main dispatcher
 * until that match's id is no longer active.
 */
package unnamed

class CollectMatchesLambda (
    private val session: Scope,
) {
    suspend operator fun invoke(
        scope: TimeoutScope
    ) {
        val currentMatch = scope.fetchMatch()
        val startTime = currentMatch.startTime
        session.begin()
        while (scope.awaitOn(DispatcherSet.Main).changes.any { it.id.sameValue(currentMatch.id) && it.active }) {
            // wait until the match ends
        }
        session.end()
    }
}
