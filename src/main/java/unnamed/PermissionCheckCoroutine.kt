package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Re-reads whether one permission of the permission page is granted and stores it in its state. */
class PermissionCheckCoroutine(
    val permissionItem: PermissionItem,
    val context: Context,
    val stateHolder: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An id no type has leaves stateHolder unchanged.
        val permissionType = PermissionType.values().firstOrNull { it.id == permissionItem.id }
        if (permissionType != null) {
            val enabled = ComposeUtils2.isPermissionGranted(context, permissionType)
            stateHolder.value = enabled
        }
    }
}
