package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the game count once the screen opens and shows it; a failure keeps the cached count.
 */
class CachedGameCountObserver(private val host: SubscriptionPlansViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.gameService.fetchGameCount { result ->
            result.onSuccess { count -> host.cachedGameCount.value = count }
        }
    }
}
