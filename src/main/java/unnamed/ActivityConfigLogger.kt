/*
 * Logs the current activity config's name through AppLogger.a, but only when enabled is true and
 * the state holds a non-null config.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig

/**
 * 活动配置日志记录器
 */
class ActivityConfigLogger(
    private val enabled: Boolean,
    private val configState: MutableState<ActivityConfig?>
) {

    fun log() {
        if (enabled && configState.value != null) {
            AppLogger.a(
                "🎉 检测到活动模式: ${configState.value?.name}"
            )
        }
    }
}
