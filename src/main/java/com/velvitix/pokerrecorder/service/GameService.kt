/*
 * Keeps a game count in memory, backed by SharedPreferences and loaded once at construction.
 * fetchGameCount asks the repository on the IO dispatcher; a successful response with data goes
 * through updateGameCount, which changes memory and prefs only when the value differs. The outcome
 * is reported through an optional callback, and reads come from the in-memory field.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.game.GameCountResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.AppLogger
import unnamed.GameRepository

/**
 * 游戏统计服务
 */
@Singleton
class GameService @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val gameRepository: GameRepository
) {
    companion object {
        private const val PREFS_NAME = "game_service"
        private const val KEY_GAME_COUNT = "com.pokercopilot.gameCount"
        /**
         * Used when the stored value is not positive, and as the value resetGameCount restores.
         */
        private const val DEFAULT_GAME_COUNT = 1000000
        const val GAME_COUNT_CHANGED_NOTIFICATION = "GameCountChangedNotification"
    }

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Written only by init and updateGameCount, so it always mirrors the last value handed to the
     * prefs.
     */
    private var _currentGameCount: Int

    init {
        _currentGameCount = loadGameCountFromPrefs()
        AppLogger.info("🎮 [GameService] 游戏服务初始化，当前游戏计数: $_currentGameCount")
    }

    /**
     * 从SharedPreferences加载游戏计数
     */
    private fun loadGameCountFromPrefs(): Int {
        val savedCount = sharedPrefs.getInt(KEY_GAME_COUNT, 0)
        // A missing key reads as 0, so a fresh install, or any stored value of 0 or below (e.g.
        // -5), yields 1000000.
        return if (savedCount > 0) savedCount else DEFAULT_GAME_COUNT
    }

    /**
     * 发送游戏计数变更通知
     */
    private fun notifyGameCountChanged(gameCount: Int) {
        // 目前只记录日志
        AppLogger.info("🎮 [GameService] 发送游戏计数变更通知: $gameCount")
    }

    /**
     * 保存游戏计数到SharedPreferences
     */
    private fun saveGameCountToPrefs(gameCount: Int) {
        // apply() writes in the background, which is fine here because the in-memory field is
        // already updated.
        sharedPrefs.edit().putInt(KEY_GAME_COUNT, gameCount).apply()
    }

    /**
     * 更新游戏计数
     */
    private fun updateGameCount(newCount: Int) {
        // An unchanged count skips the write, the log and the notification.
        if (_currentGameCount != newCount) {
            val oldCount = _currentGameCount
            _currentGameCount = newCount
            saveGameCountToPrefs(newCount)

            AppLogger.info("🎮 [GameService] 游戏计数更新: $oldCount -> $newCount")

            // 发送通知
            notifyGameCountChanged(newCount)
        }
    }

    /**
     * 异步获取游戏计数
     * @param callback 完成回调，返回Result
     */
    suspend fun fetchGameCount(callback: ((Result<Int>) -> Unit)? = null) {
        try {
            AppLogger.info("🎮 [GameService] 开始获取游戏计数...")
            // Only the repository call runs on IO; the code after it runs on the caller's
            // dispatcher.
            val response: ApiResponse<GameCountResponse> = withContext(Dispatchers.IO) {
                gameRepository.getGameCount(forceRefresh = false)
            }
            val data = response.data
            // A success flag with null data still takes the failure path, using response.message.
            if (response.isSuccess && data != null) {
                val gameCount = data.count
                AppLogger.info("🎮 [GameService] 获取到游戏计数: $gameCount")
                // 更新游戏计数
                updateGameCount(gameCount)

                // Runs after updateGameCount, so the callback already sees the new cached count.
                callback?.invoke(Result.success(gameCount))
            } else {
                AppLogger.warn("🎮 [GameService] API失败: ${response.message}")
                callback?.invoke(Result.failure(Exception(response.message)))
            }
        } catch (e: Exception) {
            // Any exception leaves the cached count unchanged and is passed to the callback.
            AppLogger.error(e, "🎮 [GameService] 获取游戏计数异常")
            callback?.invoke(Result.failure(e))
        }
    }

    /**
     * 获取当前游戏计数（从本地缓存）
     */
    fun getCachedGameCount(): Int {
        return _currentGameCount
    }

    /**
     * 获取当前游戏计数
     */
    val currentGameCount: Int
        get() = _currentGameCount

    /**
     * 重置游戏计数
     */
    fun resetGameCount() {
        // Going through updateGameCount also persists the default.
        updateGameCount(DEFAULT_GAME_COUNT)
    }
}
