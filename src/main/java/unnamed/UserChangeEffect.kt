package unnamed

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Main-screen effect keyed on the signed-in user: once the user signs out (logout or account
 * deletion) the account settings page, which needs a user, is closed.
 */
class UserChangeEffect(
    private val navController: NavHostController,
    private val authManager: AuthManager,
    private val userState: State<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userState.value == null && navController.currentDestination?.route == "account_settings") {
            navController.popBackStack()
        }
    }
}
