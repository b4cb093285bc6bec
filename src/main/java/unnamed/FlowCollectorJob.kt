/*
 * Collects the source's database flow into a ConfigCollectorLambda bound to the view model,
 * silently dropping any Exception thrown during collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectorJob(
    private val source: SelfUpdater,
    private val collector: VersionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val collectorLambda = ConfigCollectorLambda(collector, 0)
            source.database.collect(collectorLambda)
        } catch (e: Exception) {
            // collection errors are ignored
        }
    }
}
