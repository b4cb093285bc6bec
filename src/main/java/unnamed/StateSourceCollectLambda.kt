/*
 * Forwards the scope and the stored collector to the source's invoke, adding no behaviour.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StateSourceCollectLambda(
    private val source: StateSource,
    private val collector: Q40
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.invoke(scope, collector)
    }
}
