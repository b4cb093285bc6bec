/*
 * Passes repository's store a Trigger that wraps source; run does nothing else.
 */
package unnamed

class StoreCollector(
    val repository: ComposeExtra,
    val source: MutableListRef,
) {
    suspend fun run() {
        val repo = repository
        val src = source
        val wrapper = repo.store
        wrapper.storeTrigger(Trigger(src, 0))
    }
}
