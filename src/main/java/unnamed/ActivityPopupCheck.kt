package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Home-screen effect keyed on the route: the first time the AI record home shows in this
 * composition, the campaign's app-start popup is offered (ActivityConfigManager applies its
 * frequency and count limits).
 */
class ActivityPopupCheck(
    private val entry: NavBackStackEntry?,
    private val navController: NavHostController,
    private val popupShown: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (popupShown.value || entry?.destination?.route != "ai_record") return
        var context: Context? = navController.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val activity = context as? Activity ?: return
        val repository = ApiClient.instance?.activityRepository ?: return
        popupShown.value = true
        ActivityConfigManager.getInstance(activity, repository).checkAndShowPopup(activity)
    }
}
