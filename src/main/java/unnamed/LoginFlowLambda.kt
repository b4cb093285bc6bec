package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the login flow (one-click login, falling back to SMS) from a screen. [inProgress] is true
 * while the flow runs and is cleared when it ends, whatever the result. A context that is not an
 * Activity cannot host the login pages, so nothing starts.
 */
class LoginFlowLambda(
    private val authManager: AuthManager,
    private val context: Context,
    private val inProgress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = context as? Activity ?: return
        inProgress.value = true
        try {
            authManager.startLoginIfAllowed(activity, false)
        } finally {
            inProgress.value = false
        }
    }
}
