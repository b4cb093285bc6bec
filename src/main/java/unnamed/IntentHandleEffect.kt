package unnamed

import android.content.Intent
import androidx.navigation.NavHostController
import com.velvitix.pokerrecorder.service.DeepLinkManager
import kotlinx.coroutines.CoroutineScope

/**
 * Main-screen effect for the launch intent: a VIEW intent with data is a deep link (later ones
 * arrive through MainActivity.onNewIntent).
 */
class IntentHandleEffect(
    private val intent: Intent?,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = intent?.data
        if (intent?.action == Intent.ACTION_VIEW && data != null) {
            DeepLinkManager.getInstance().handleDeepLink(navController.context, navController, data)
        }
    }
}
