/*
 * Wraps source.collect(collector) as a suspend lambda over CoroutineScope, and the scope argument
 * goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(
    val source: ComposeExtra,
    val collector: CacheEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(collector)
    }
}
