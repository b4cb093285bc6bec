package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the login flow from a login button (no-op when the user is already logged in).
 */
class LoginFlowBlock(
    private val authManager: AuthManager,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        authManager.startLoginIfAllowed(activity, false)
    }
}
