/*
 * Hands the captured list and each incoming item to CoroutineLauncher.collectAll.
 */
package unnamed

class ListCollectLambda(
    private val items: List<*>
) {

    suspend operator fun invoke(item: CollectItem) {
        CoroutineLauncher.collectAll(items, item)
    }
}
