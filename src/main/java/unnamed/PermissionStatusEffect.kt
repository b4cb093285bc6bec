package unnamed

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The status effect of a permission card (PermissionComposables.PermissionItemCard, keyed on the
 * item id): reads once whether the overlay or battery permission is granted; other cards carry no state.
 */
class PermissionStatusEffect(
    private val permission: PermissionItem,
    private val context: Context,
    granted: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val granted = granted as MutableState<Boolean>

    override suspend fun invoke(scope: CoroutineScope) {
        when (permission.id) {
            PermissionType.OVERLAY_PERMISSION.id -> granted.value = Settings.canDrawOverlays(context)
            PermissionType.BATTERY_OPTIMIZATION.id -> granted.value =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
            else -> {}
        }
    }
}
