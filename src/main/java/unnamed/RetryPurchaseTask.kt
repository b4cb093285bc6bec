package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Retries a purchase: the user must be logged in (or log in now) before the purchase starts again.
 */
class RetryPurchaseTask(
    private val authManager: AuthManager,
    private val activity: Activity,
    private val onPurchase: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (authManager.startLoginIfAllowed(activity, false)) {
            onPurchase()
        }
    }
}
