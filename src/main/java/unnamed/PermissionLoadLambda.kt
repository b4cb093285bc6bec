/*
 * Logs how many permission items the config holds once the permission settings page loads; if
 * permissions is null, the message shows null as the count.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.config.PermissionConfig
import kotlinx.coroutines.CoroutineScope

/**
 * 权限设置页面加载后记录权限项数量
 */
class PermissionLoadLambda(private val config: PermissionConfig) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val count = config.permissions?.size
        AppLogger.logger.log("🔐 权限设置页面已加载，权限项数量: $count")
    }
}
