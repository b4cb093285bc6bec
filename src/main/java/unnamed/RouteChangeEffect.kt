package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvitix.pokerrecorder.service.TaskManager
import kotlinx.coroutines.CoroutineScope

/**
 * Main-screen effect run on each route change: records the route as the current page, which the
 * page-bound tasks read, and triggers the tasks that fire on entering it.
 */
class RouteChangeEffect(
    private val entry: NavBackStackEntry?,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val route = entry?.destination?.route ?: return
        PageTracker.currentPage.set(route)
        TaskManager.triggerForPage(navController.context, route)
    }
}
