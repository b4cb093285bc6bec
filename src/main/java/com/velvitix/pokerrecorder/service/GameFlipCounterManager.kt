/*
 * Keeps a game count in a StateFlow that starts from the service's cached value and is refreshed
 * once immediately and then every second while the timer runs, or on demand. Each refresh launches
 * an IO coroutine that calls fetchGameCount; on success the count is replaced, and on failure the
 * previous value stays. _isRunning guards starting and stopping and also ends the loop, and
 * stopUpdateTimer cancels the job. cleanup cancels the whole scope, so it should be the last call.
 */
package com.velvitix.pokerrecorder.service

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppLogger

/**
 * 游戏翻转计数器管理器
 * 负责管理游戏计数的获取、缓存和定时刷新
 */
@Singleton
class GameFlipCounterManager @Inject constructor(
    private val gameService: GameService
) {
    
    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 1000L // 1秒更新一次
    }
    
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and the timer with it.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var timerJob: Job? = null
    
    private val _gameCount = MutableStateFlow(gameService.getCachedGameCount())
    val gameCount: StateFlow<Int> = _gameCount.asStateFlow()
    
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()
    
    init {
        AppLogger.debug("🔢 [GameFlipCounterManager] 初始化，当前缓存计数: ${gameService.getCachedGameCount()}")
    }
    
    /**
     * 启动定时器，定时更新游戏计数
     */
    fun startUpdateTimer() {
        // Starting twice is a no-op, so only one timer loop exists at a time.
        if (_isRunning.value) {
            AppLogger.debug("🔢 [GameFlipCounterManager] 定时器已在运行，跳过启动")
            return
        }
        
        stopUpdateTimer()
        
        AppLogger.debug("🔢 [GameFlipCounterManager] 启动游戏计数定时器")
        _isRunning.value = true
        
        // 立即更新一次
        updateFlipCounter()
        
        // 启动定时器
        timerJob = managerScope.launch {
            // The loop waits before each refresh because one has just run; it ends on cancellation
            // or when the flag turns false.
            while (isActive && _isRunning.value) {
                delay(UPDATE_INTERVAL_MILLIS)
                if (isActive && _isRunning.value) {
                    updateFlipCounter()
                }
            }
        }
    }
    
    /**
     * 停止定时器
     */
    fun stopUpdateTimer() {
        // Stopping when not running does nothing, which also makes repeated cleanup calls quiet.
        if (!_isRunning.value) return
        
        AppLogger.debug("🔢 [GameFlipCounterManager] 停止游戏计数定时器")
        _isRunning.value = false
        
        timerJob?.cancel()
        timerJob = null
    }
    
    /**
     * 手动刷新一次计数
     */
    fun refreshCounterOnce() {
        AppLogger.debug("🔢 [GameFlipCounterManager] 手动刷新游戏计数")
        updateFlipCounter()
    }
    
    /**
     * 获取当前计数值
     */
    fun getCurrentCount(): Int = _gameCount.value
    
    /**
     * 更新翻转计数器
     */
    private fun updateFlipCounter() {
        // Each call starts its own coroutine, so fetches can overlap, and the count ends at
        // whatever value the last successful callback wrote.
        managerScope.launch {
            try {
                gameService.fetchGameCount { result ->
                    result.fold(
                        onSuccess = { count ->
                            AppLogger.debug("🔢 [GameFlipCounterManager] 获取游戏计数成功: $count")
                            _gameCount.value = count
                        },
                        onFailure = { error ->
                            AppLogger.warn("🔢 [GameFlipCounterManager] 获取游戏计数失败: ${error.message}")
                            // 失败时不更新计数，保持之前的值
                        }
                    )
                }
            } catch (e: Exception) {
                // Catches only exceptions thrown while fetchGameCount runs inside this coroutine;
                // failures reported through the Result take the onFailure branch instead.
                AppLogger.error(e, "🔢 [GameFlipCounterManager] 更新翻转计数器异常")
            }
        }
    }
    
    /**
     * 清理资源
     */
    fun cleanup() {
        AppLogger.debug("🔢 [GameFlipCounterManager] 清理资源")
        stopUpdateTimer()
        // After this the scope is cancelled, and coroutines launched later by refreshes or a new
        // timer do not run.
        managerScope.cancel()
    }
}
