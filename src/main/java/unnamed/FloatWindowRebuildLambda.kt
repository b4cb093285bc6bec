/*
 * Rebuilds the overlay by hiding it, waiting 100 ms and starting it again. A CancellationException
 * thrown during the delay is an Exception too, so it is logged here as well.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun rebuildFloatWindow(gameViewManager: GameViewManager, context: Context) {
    try {
        AppLogger.tree.debug("🎮 [GameViewManager] 开始重建悬浮窗")
        gameViewManager.hideOverlay(context)
        delay(100)
        gameViewManager.startOverlay(context)
        AppLogger.tree.info("🎮 [GameViewManager] 悬浮窗重建完成")
    } catch (e: Exception) {
        AppLogger.tree.error(e, "🎮 [GameViewManager] 重建悬浮窗失败")
    }
}
