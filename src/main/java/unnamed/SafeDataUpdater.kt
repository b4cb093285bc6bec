/*
 * Applies a pipeline to the value in holder while dataStore is locked, stores the result, and runs
 * transform.k on a result only when it differs from the stored value.
 */
package unnamed

public class SafeDataUpdater<T>(
    public val dataStore: DataStoreOwner2<T>,
    public val state: ol0,
    public val holder: BooleanRef2<T>,
    public val transform: cv<T>,
) {
    // Runs the pipeline on the current data under the lock and writes the result if it changed.
    public suspend fun updateLocked(pipeline: PipelineCollector<T>): T {
        val dataStore = dataStore
        val state = state
        val holder = holder
        dataStore.lock()
        try {
            // When state.a is set this throws IllegalStateException inside the try, so the finally
            // still releases the lock.
            check(!state.a) { "InitializerApi.updateData should not be called after initialization is complete." }
            var invoke: T = pipeline.invoke(holder.value)
            // Compared with equals, so an equal result skips transform.k.
            invoke = if (invoke != holder.value) {
                transform.k(invoke, false)
                holder.value = invoke
                invoke
            } else {
                holder.value
            }
            return invoke
        } finally {
            dataStore.unlock(null)
        }
    }
}
