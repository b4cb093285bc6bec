/*
 * Holds the record screen's game settings in Compose state and pushes them into the shared
 * PokerGameState, the saved preferences and the screen-capture session. The selection methods
 * replace gameConfig, may apply presets or recommended counts, then call refreshGameState before
 * saveGameConfig, so PokerGameState has the new values before they are persisted. toggleRecording
 * starts or stops capture around a registered ScreenCaptureCallback. Both toggleRecording and
 * refreshGameState launch checkDataUploadConfig in viewModelScope and cancel the previous check
 * first, so the latest settings decide the upload state. resolveGameMode builds the mode string
 * that keys the card policies, the preset matching and the deck configs.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint
import com.velvitix.pokerrecorder.di.ConfigApiEntryPoint
import com.velvitix.pokerrecorder.network.api.ConfigApiService
import com.velvitix.pokerrecorder.network.model.config.DataUploadCheckRequest
import com.velvitix.pokerrecorder.network.model.config.GamePresetConfig
import com.velvitix.pokerrecorder.service.DataUploadRuntimeManager
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor
import com.velvitix.pokerrecorder.service.DragonCardPolicy
import com.velvitix.pokerrecorder.service.EagleCardPolicy
import com.velvitix.pokerrecorder.service.GameConfiguration
import com.velvitix.pokerrecorder.service.GameDeckManager
import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.ModelCachePreloader
import com.velvitix.pokerrecorder.service.PlayMode
import com.velvitix.pokerrecorder.service.PlayModeManager
import com.velvitix.pokerrecorder.service.PokerCardLabel
import com.velvitix.pokerrecorder.service.PokerGameController
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.ScreenCaptureManager
import com.velvitix.pokerrecorder.service.ShishouCardPolicy
import com.velvitix.pokerrecorder.service.SubscriptionService
import com.velvitix.pokerrecorder.service.TaskManager
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GameRecordViewModel(internal val context: Context) {
    /**
     * Backs gameConfig; because it is Compose state, replacing it with a copy makes any composable
     * that reads gameConfig recompose.
     */
    private val gameConfigState = mutableStateOf(GameConfiguration())
    private val recordingState = mutableStateOf(false)
    internal val platformListState = mutableStateOf<List<String>>(emptyList())
    internal val customModesState = mutableStateOf<List<String>>(emptyList())
    /**
     * The callback last registered with ScreenCaptureManager, kept so that stopping or a later
     * start can unregister that same instance.
     */
    private var captureCallback: ScreenCaptureCallback? = null
    val subscriptionService = SubscriptionService.getInstance(context)
    /**
     * Runs on the Main dispatcher by default; the upload checks ask for Dispatchers.Default
     * explicitly.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * The latest upload check; it is cancelled before a new one starts, so an older check cannot
     * overwrite the result for newer settings.
     */
    private var uploadCheckJob: Job? = null
    
    init {
        // InitLaunchTask runs as a coroutine, so the constructor returns before it finishes.
        viewModelScope.launch(block = InitLaunchTask(this@GameRecordViewModel))
        AppLogger.logger.info("\ud83c\udfae [ContentViewModel] ContentViewModel\u521b\u5efa\u5b8c\u6210\uff0c\u56fe\u50cf\u5904\u7406\u5668\u5c06\u5ef6\u8fdf\u521d\u59cb\u5316")
    }
    
    /**
     * Every failure path calls manager.disable with its own reason string. The upload config is
     * updated only when the HTTP call succeeds, the wrapper code is 200000 or 0, and data is
     * non-null.
     */
    internal suspend fun checkDataUploadConfig(gameName: String, gameMode: String, playerCount: Int) {
        val manager = DataUploadRuntimeManager.getInstance(context);
        // An exception while resolving the Hilt entry point becomes null here instead of
        // propagating, and is then handled by the null branch below.
        val configApiService: ConfigApiService? =
            try {
                val appContext = context.applicationContext
                EntryPointAccessors.fromApplication(
                    appContext,
                    ConfigApiEntryPoint::class.java
                ).configApiService()
            } catch (e: Exception) {
                AppLogger.logger.warn(e, "配置API服务未设置，无法检查数据上传配置")
                null
            }

        if (configApiService == null) {
            AppLogger.logger.warn("配置API服务未设置，无法检查数据上传配置")
            manager.disable(reason = "config_api_missing")
            return
        }

        try {
            val response = configApiService.checkDataUpload(
                DataUploadCheckRequest(gameName, gameMode, playerCount)
            )
            if (response.isSuccessful) {
                val wrapper = response.body()
                val data = wrapper?.data
                // Example: HTTP 200 with code 0 and data present calls updateConfig(data,
                // data.enabled). HTTP 200 with any other code, or with a null body or null data,
                // disables with config_response_invalid.
                if (wrapper != null && (wrapper.code == 200000 || wrapper.code == 0) && data != null) {
                    manager.updateConfig(data, data.enabled)
                    AppLogger.logger.info("数据上传配置更新: enabled=${data.enabled}, configId=${data.configId}")
                } else {
                    AppLogger.logger.warn("数据上传配置检查返回错误: ${wrapper?.message}")
                    manager.disable(reason = "config_response_invalid")
                }
            } else {
                // Reached on a non-2xx HTTP status; the error body is read only for the log.
                AppLogger.logger.error("数据上传配置检查失败: ${response.errorBody()?.string()}")
                manager.disable(reason = "config_response_failed")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logger.error(e, "数据上传配置检查出错")
            manager.disable(reason = "config_check_exception")
        }
    }
    
    var isRecording: Boolean
        get() = recordingState.value
        set(value) { recordingState.value = value }

    var gameConfig: GameConfiguration
        get() = gameConfigState.value
        set(value) { gameConfigState.value = value }
    
    /**
     * Only selectPlatform writes this through the setter. platformListState is internal, so code
     * in the same module can also write it directly.
     */
    var platformList: List<String>
        get() = platformListState.value
        private set(value) { platformListState.value = value }
    
    var customModes: List<String>
        get() = customModesState.value
        private set(value) { customModesState.value = value }
    
    /**
     * These getters read gameConfig on every call, so they reflect each copy that replaces it.
     */
    val gamePlatform get() = gameConfig.gamePlatform
    val playMode get() = gameConfig.playMode
    val subMode get() = gameConfig.subMode
    val customMode get() = gameConfig.customMode
    val playerCount get() = gameConfig.playerCount
    val deckCount get() = gameConfig.deckCount

    /**
     * When false, refreshGameState skips ModelCachePreloader.retryPreload even if the game
     * changed.
     */
    var modelPreloadEnabled = false

    /**
     * Uses the platform and the resolved mode string. When this is true, applyGamePresets returns
     * false before touching anything.
     */
    fun isShishouEnabled(): Boolean {
        return ShishouCardPolicy.INSTANCE.isEnabled(gamePlatform, resolveGameMode())
    }

    /**
     * Persists play mode, sub-mode, custom mode, player count and deck count; the platform is
     * stored separately by saveLastPlatform.
     */
    fun saveGameConfig() {
        val preferencesManager = UserPreferencesManager.getInstance(context)
        preferencesManager.setSelectedPlayMode(playMode)
        preferencesManager.setSelectedSubMode(subMode)
        preferencesManager.setSelectedCustomMode(customMode)
        preferencesManager.setSelectedPlayerCount(playerCount)
        preferencesManager.setSelectedDeckCount(deckCount)
        AppLogger.logger.debug("🎮 [ContentViewModel] 保存游戏配置 - 玩法: ${playMode.displayName}, 子模式: $subMode, 自定义: $customMode, 人数: $playerCount, 牌副: $deckCount")
    }

    internal fun saveLastPlatform(platform: String) {
        UserPreferencesManager.getInstance(context).setSelectedGamePlatform(platform)
        AppLogger.logger.debug("🎮 [ContentViewModel] 保存上次选中的游戏平台: $platform")
    }

    fun toggleRecording() {
        RecordingTelemetry.log(0, "🎯 [启动流程] toggleRecording() 被调用，当前状态: isRecording=${isRecording}", "AIRecordScreen")

        // The current isRecording value picks the branch, so calling this twice stops what the
        // first call started.
        if (isRecording) {
            RecordingTelemetry.log(0, "🎯 [停止流程] 开始停止记牌流程", "AIRecordScreen")
            // Capture stops before the callback is unregistered and the overlay is hidden; only
            // then do the flag and PokerGameState switch to not recording. captureCallback is left
            // set, and the start branch unregisters it again before registering a new one.
            ScreenCaptureManager.getInstance(context).stopCapture()
            captureCallback?.let { ScreenCaptureManager.getInstance(context).unregisterCallback(it) }
            GameViewManager.scopeCache.getInstance(context).hideOverlay(context)
            isRecording = false
            PokerGameState.getInstance(context).updateRecordingState(false)
            RecordingTelemetry.log(0, "🎯 [停止流程] ✅ 记牌已停止", "AIRecordScreen")
        } else {
            RecordingTelemetry.log(0, "🎯 [启动流程] 开始启动记牌流程", "AIRecordScreen")

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤0: 检查录屏状态...", "AIRecordScreen")
            val captureManager = ScreenCaptureManager.getInstance(context)
            // A false result means the manager found and cleaned up a bad capture state; the start
            // goes on either way.
            val stateValid = captureManager.checkAndFixCaptureState()
            if (!stateValid) {
                RecordingTelemetry.log(0, "🎯 [启动流程] 步骤0: ⚠️ 检测到录屏状态异常，已自动清理，继续启动流程", "AIRecordScreen")
            } else {
                RecordingTelemetry.log(0, "🎯 [启动流程] 步骤0: ✅ 录屏状态正常", "AIRecordScreen")
            }

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤1: 重置游戏状态...", "AIRecordScreen")
            PokerGameController.getInstance(context).resetGame()
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤1: ✅ 游戏状态重置完成", "AIRecordScreen")

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤1: 重置图像处理日志标志位...", "AIRecordScreen")
            InferenceEngineManager.getInstance(context).resetLoggingFlags()
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤1: ✅ 日志标志位重置完成", "AIRecordScreen")

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤2: 更新区域配置...", "AIRecordScreen")
            val gameState = PokerGameState.getInstance(context)
            // The areas come from PokerGameState, not from gameConfig, so they reflect whatever
            // refreshGameState last pushed there.
            DirectionConfigProcessor.getInstance(context).updateCurrentAreas(
                gameState.gameName.value,
                gameState.gameMode.value,
                gameState.playerCount.value
            )
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤2: ✅ 区域配置更新完成", "AIRecordScreen")

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤3: 检查数据上传配置...", "AIRecordScreen")
            // These values are copied into locals before the launch, so the background check uses
            // the settings as they were at start even if PokerGameState changes meanwhile.
            val uploadGameName = gameState.gameName.value
            val uploadGameMode = gameState.gameMode.value
            val uploadPlayerCount = gameState.playerCount.value
            uploadCheckJob?.cancel()
            uploadCheckJob = viewModelScope.launch(Dispatchers.Default) {
                checkDataUploadConfig(uploadGameName, uploadGameMode, uploadPlayerCount)
            }
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤3: ✅ 数据上传配置检查已提交后台", "AIRecordScreen")

            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤4: 注册图像识别回调...", "AIRecordScreen")
            // A fresh callback is created for each start.
            val callback = ScreenCaptureCallback(this)
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤4: ✅ 回调已注册", "AIRecordScreen")

            // The callback is registered before startCapture so that results arriving once capture
            // begins have a receiver.
            // The callback of an earlier start that never began (a refused consent) goes first.
            captureCallback?.let { captureManager.unregisterCallback(it) }
            captureCallback = callback
            captureManager.registerCallback(callback)
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤5: 调用 startCapture() 启动录屏...", "AIRecordScreen")
            // This branch never sets isRecording; it only requests capture and returns.
            captureManager.startCapture()
            RecordingTelemetry.log(0, "🎯 [启动流程] 步骤5: ✅ startCapture() 已调用，等待系统权限对话框和录屏启动回调...", "AIRecordScreen")
        }
    }

    /**
     * Snapshots PokerGameState, pushes the current config and resolved mode into it, then compares
     * the new values with the old ones to decide follow-up work.
     */
    fun refreshGameState() {
        val mode = resolveGameMode()
        val gameState = PokerGameState.getInstance(context)
        val oldGameName = gameState.gameName.value
        val oldGameMode = gameState.gameMode.value
        val oldPlayerCount = gameState.playerCount.value
        val oldDeckCount = gameState.deckCount.value

        gameState.updateGameConfig(gamePlatform, mode, playerCount, deckCount)

        // Example: if only deckCount goes from 2 to 3, gameChanged is true; if nothing differs,
        // preload and the recording reset are both skipped.
        val gameChanged = oldGameName != gamePlatform ||
                oldGameMode != mode ||
                oldPlayerCount != playerCount ||
                oldDeckCount != deckCount

        if (modelPreloadEnabled && gameChanged) {
            ModelCachePreloader.getInstance(context).retryPreload()
        }

        // While recording, a changed game repeats the reset, area update and upload check of the
        // start steps, without restarting capture.
        if (isRecording && gameChanged) {
            System.currentTimeMillis()
            try {
                if (isRecording) {
                    PokerGameController.getInstance(context).resetGame()
                    val currentState = PokerGameState.getInstance(context)
                    DirectionConfigProcessor.getInstance(context).updateCurrentAreas(
                        currentState.gameName.value,
                        currentState.gameMode.value,
                        currentState.playerCount.value
                    )
                    val resetGameName = currentState.gameName.value
                    val resetGameMode = currentState.gameMode.value
                    val resetPlayerCount = currentState.playerCount.value
                    uploadCheckJob?.cancel()
                    uploadCheckJob = viewModelScope.launch(Dispatchers.Default) {
                        checkDataUploadConfig(resetGameName, resetGameMode, resetPlayerCount)
                    }
                }
            } catch (e: Exception) {
                // 忽略重置过程中的异常
            }
        }
    }
    
    /**
     * The checks run in a fixed order: a non-empty custom mode, then the fixed strings for the
     * 510K and red-ten custom sub-mode, then any sub-mode, then the bare gameConfigMode. Example:
     * RED_TEN with subMode "自定义" always returns the fixed red-ten string, whatever its
     * gameConfigMode is. CUSTOM with an empty customMode falls through to the later checks.
     */
    fun resolveGameMode(): String {
        // 如果使用自定义玩法，直接使用自定义玩法（自定义玩法不使用子玩法）
        if (playMode == PlayMode.CUSTOM && customMode.isNotEmpty()) {
            return playMode.gameConfigMode + customMode
        }

        // 如果是510K自定义或红十自定义，使用特殊处理
        if (playMode == PlayMode.FIVE_TEN_K || playMode == PlayMode.RED_TEN) {
            if (subMode == "自定义") {
                return if (playMode == PlayMode.FIVE_TEN_K) "自定义510K子玩法自定义" else "自定义红十子玩法自定义"
            }
        }

        // 如果有子玩法，使用子玩法
        if (subMode.isNotEmpty() && playMode.hasSubModes) {
            return playMode.gameConfigMode + subMode
        }

        // 否则使用游戏配置模式
        return playMode.gameConfigMode
    }
    
    /**
     * The order below matters: presets read the new platform, refreshGameState pushes the result
     * into PokerGameState, and saveGameConfig persists it last.
     */
    fun selectPlatform(platform: String) {
        gameConfig = gameConfig.copy(gamePlatform = platform)
        
        // An empty platform is never added, and a platform already in the list keeps its position.
        if (platform.isNotEmpty() && !platformList.contains(platform)) {
            // New platforms go to the front and the list is capped at 10. With 10 saved, adding
            // one drops the last.
            val newList = (listOf(platform) + platformList).take(10)
            platformList = newList
            val preferencesManager = UserPreferencesManager.getInstance(context)
            preferencesManager.saveGamePlatforms(newList)
            TaskManager.recordBehavior(context, "game_added", platform)
        }
        
        saveLastPlatform(platform)
        
        applyGamePresets()
        refreshGameState()
        saveGameConfig()
    }
    
    /**
     * 应用游戏预设配置
     * 
     * 通过 CommonConfigManager 获取配置容器，从容器中获取当前游戏配置，
     * 根据玩法和游戏平台匹配预设，应用预设配置。
     * 
     * @return 是否应用了预设配置
     */
    fun applyGamePresets(): Boolean {
        // Besides the KDoc, note that the eagle/dragon branch also returns true and refreshes and
        // saves on its own; the preset branch only updates gameConfig and leaves refreshing and
        // saving to the caller.
        val gameMode = resolveGameMode()
        val hasShishou = isShishouEnabled()
        
        // 如果启用十守，不应用预设
        if (hasShishou) {
            return false
        }
        
        // 启用鹰牌或龙牌时，固定为6人6副牌
        if (EagleCardPolicy.INSTANCE.isEnabled(gamePlatform, gameMode) || DragonCardPolicy.INSTANCE.isEnabled(gamePlatform, gameMode)) {
            // Both of these policies force 6 players and 6 decks and skip preset matching
            // entirely.
            gameConfig = gameConfig.copy(playerCount = 6, deckCount = 6)
            refreshGameState()
            saveGameConfig()
            return true
        }
        
        // 通过 CommonConfigManager 获取配置容器
        val commonConfigManager = try {
            val appContext = context.applicationContext
            EntryPointAccessors.fromApplication(
                appContext,
                CommonConfigEntryPoint::class.java
            ).commonConfigManager()
        } catch (e: Exception) {
            AppLogger.logger.warn(e, "🎯 [GamePreset] 获取 CommonConfigManager 失败")
            // Returning false lets applyRecommendedSettings fall back to the recommended counts.
            return false
        }
        
        val config = commonConfigManager.gameConfig.value
        val gamePresets = config.gamePresetConfigs

        if (gamePresets.isNullOrEmpty()) {
            return false
        }
        
        val currentPlatform = gamePlatform
        // gameConfig has not changed since gameMode was computed, so this equals gameMode.
        val currentGameConfigMode = resolveGameMode()
        
        // 查找最佳匹配（优先级最高的）
        var foundPreset: GamePresetConfig? = null
        // Starting at 0 means a preset must score above 0 to be picked, and the strict > keeps the
        // first of any tie. Example: priorities [0, 3, 5, 5] pick the first 5; all zeros pick
        // nothing and the method returns false.
        var maxPriority = 0
        gamePresets.forEach { preset ->
            // 匹配平台和模式
            val priority = preset.matchPriority(currentPlatform, currentGameConfigMode)
            if (priority > maxPriority) {
                maxPriority = priority
                foundPreset = preset
            }
        }
        
        if (foundPreset != null) {
            AppLogger.logger.debug("🎯 [GamePreset] 匹配到预设配置(优先级${maxPriority}): platformKeywords=${foundPreset!!.platformKeywords}, modeKeywords=${foundPreset!!.modeKeywords}")
            // 应用预设配置到本地UI
            var newPlayerCount = this.playerCount
            var newDeckCount = this.deckCount
            val presetPlayerCount = foundPreset!!.playerCount
            // A null preset field keeps the current value; only non-null fields override it.
            if (presetPlayerCount != null) {
                newPlayerCount = presetPlayerCount.toInt()
                AppLogger.logger.debug("🎯 [GamePreset] 自动设置人数: ${newPlayerCount}")
            }
            val presetDeckCount = foundPreset!!.deckCount
            if (presetDeckCount != null) {
                newDeckCount = presetDeckCount.toInt()
                AppLogger.logger.debug("🎯 [GamePreset] 自动设置牌副数: ${newDeckCount}")
            }
            
            // Only gameConfig changes here; PokerGameState and preferences stay stale until the
            // caller runs refreshGameState and saveGameConfig.
            this.gameConfig = this.gameConfig.copy(
                playerCount = newPlayerCount,
                deckCount = newDeckCount
            )
            
            // 处理预设的初始牌堆配置
            val presetInitialCards = foundPreset!!.initialCardCounts
            if (presetInitialCards != null) {
                // The deck config is keyed by the resolved mode string, so each
                // platform-independent mode shares one key.
                val deckKey = resolveGameMode()
                if (deckKey.isNotEmpty()) {
                    // 构建缩写 -> PokerCardLabel 的映射
                    val shorthandToLabel = mapOf(
                        "W" to PokerCardLabel.WHITEBOARD,
                        "白" to PokerCardLabel.WHITEBOARD,
                        "whiteboard" to PokerCardLabel.WHITEBOARD,
                        "D" to PokerCardLabel.JOKER_BIG,
                        "X" to PokerCardLabel.JOKER_SMALL,
                        "2" to PokerCardLabel.TWO,
                        "A" to PokerCardLabel.ACE,
                        "K" to PokerCardLabel.KING,
                        "Q" to PokerCardLabel.QUEEN,
                        "J" to PokerCardLabel.JACK,
                        "10" to PokerCardLabel.TEN,
                        "9" to PokerCardLabel.NINE,
                        "8" to PokerCardLabel.EIGHT,
                        "7" to PokerCardLabel.SEVEN,
                        "6" to PokerCardLabel.SIX,
                        "5" to PokerCardLabel.FIVE,
                        "4" to PokerCardLabel.FOUR,
                        "3" to PokerCardLabel.THREE
                    )
                    
                    // 将预设中的缩写 key 转换为 PokerCardLabel，忽略无法识别的 key
                    val englishKeyPresetCards = presetInitialCards.mapNotNull { (shorthand, count) ->
                        val label = shorthandToLabel[shorthand]
                        if (label != null) label to count else null
                    }.toMap()
                    
                    // 写入 GameDeckManager（已有用户配置时不覆盖）
                    val deckManager = GameDeckManager.getInstance(context)
                    // An existing config for this key, such as one the user set, is never
                    // overwritten by a preset.
                    if (!deckManager.hasDeckConfig(deckKey)) {
                        deckManager.setDeckConfig(deckKey, englishKeyPresetCards)
                        AppLogger.logger.debug("🎯 [GamePreset] 预设牌堆已写入 GameDeckManager, key='$deckKey', ${englishKeyPresetCards.size}种牌，总计${englishKeyPresetCards.values.sum()}张")
                    } else {
                        AppLogger.logger.debug("🎯 [GamePreset] 已有用户自定义配置, 跳过预设牌堆写入, key='$deckKey'")
                    }
                }
            }
            
            // Returns true even when the deck write was skipped, because the counts were still
            // applied.
            return true
        } else {
            return false
        }
    }
    
    /** Chooses a custom mode of PlayMode.CUSTOM; a new name joins the saved custom modes. */
    fun selectCustomMode(mode: String) {
        // addCustomMode's return value replaces the whole list; an existing name skips the
        // preferences call.
        if (!customModes.contains(mode)) customModes = UserPreferencesManager.getInstance(context).addCustomMode(mode)
        gameConfig = gameConfig.copy(customMode = mode)
        refreshGameState()
        saveGameConfig()
    }

    fun selectPlayMode(mode: PlayMode) {

        val oldPlayMode = playMode

        // Switching to CUSTOM selects the first saved custom mode, or an empty string if none is
        // saved. Any other mode clears the custom mode.
        val customModeValue = if (mode == PlayMode.CUSTOM && customModes.isNotEmpty()) {
            customModes.first()
        } else ""

        // The sub-mode resets to the new mode's default, or to an empty string when there is none.
        gameConfig = gameConfig.copy(
            playMode = mode,
            subMode = mode.defaultSubMode ?: "",
            customMode = customModeValue
        )

        // Presets and recommended counts apply only when the mode actually changes, so reselecting
        // the same mode keeps the user's counts.
        if (oldPlayMode != mode) {
            applyRecommendedSettings()
        }
        refreshGameState()
        saveGameConfig()
    }
    
    /**
     * Presets take priority; the counts from PlayModeManager are used only when applyGamePresets
     * returns false. Shishou, a failed config lookup or no matching preset all lead here.
     */
    fun applyRecommendedSettings() {
        // 优先检查游戏平台预设配置
        val hasPreset = applyGamePresets()
        
        // 如果没有匹配到预设，使用推荐配置
        if (!hasPreset) {
            val currentPlayMode = playMode
            // 检查是否有推荐的人数
            val recommendedCount = PlayModeManager.getRecommendedPlayerCount(currentPlayMode)
            // A null recommendation leaves both counts as they are.
            if (recommendedCount != null) {
                // 有推荐配置，自动应用推荐的人数
                val recommendedDeckCount = PlayModeManager.getRecommendedDeckCount(currentPlayMode, recommendedCount)
                gameConfig = gameConfig.copy(
                    playerCount = recommendedCount,
                    deckCount = recommendedDeckCount
                )
            }
            // 没有推荐配置时什么都不做
        }
    }
}
