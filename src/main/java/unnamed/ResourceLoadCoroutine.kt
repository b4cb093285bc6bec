package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the diagnostics holder's resource load; a failure propagates to the launching scope. */
class ResourceLoadCoroutine(
    val holder: ResourceHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.repository.loader.load()
    }
}
