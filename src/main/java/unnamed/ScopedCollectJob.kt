/*
 * Starts ScopedCollectLoop for host in the given scope with UNDISPATCHED mode. It then collects
 * holder through a CollectHostObserver bound to that same scope.
 */
package unnamed

class ScopedCollectJob(private val holder: CoroutineScopeHolder, private val host: CollectHost) {
    suspend operator fun invoke(scope: TaskScope) {
        Coroutines2.launchTask(scope, null, StartMode.UNDISPATCHED, ScopedCollectLoop(host), 1);
        val removedObserver = CollectHostObserver(host, scope, null);
        CollectUtils.collectWith(holder, removedObserver);
    }
}
