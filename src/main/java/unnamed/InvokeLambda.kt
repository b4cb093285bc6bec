package unnamed

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/** Main-screen effect: hands the (restored or new) nav controller to the activity's callback. */
class InvokeLambda(
    private val onNavController: (NavHostController) -> Unit,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onNavController(navController)
    }
}
