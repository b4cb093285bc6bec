package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import kotlinx.coroutines.delay

/**
 * 组件：PermissionCheckAction / Component: PermissionCheckAction
 *
 * 延迟 2 秒后检查权限，并把结果交给回调
 * Waits 2 seconds, then checks the permission and passes the result to the callback
 */
class PermissionCheckAction(
    val context: Context,
    val permissionType: PermissionType,
    val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        // 延迟 2 秒后再检查
        // Wait 2 seconds before checking
        delay(2000L)
        
        // The permission is read only after the delay, so a change made within those 2 seconds
        // shows up in the result.
        val isGranted = ComposeUtils2.isPermissionGranted(context, permissionType)
        callback.invoke(isGranted)
    }
}
