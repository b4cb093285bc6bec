/*
 * Restores the saved game setup into the view model. It first picks the platform: the saved one if
 * it is still listed, otherwise the first listed one, which is then saved. With an empty list, the
 * platform stays unchanged. After a state refresh, it either applies recommended settings or
 * rebuilds gameConfig from the saved values, with the sub-mode and custom mode checked. A second
 * refresh follows, and model preloading is switched on last.
 */
package unnamed

import com.velvitix.pokerrecorder.service.PlayMode
import com.velvitix.pokerrecorder.service.PlayModeManager
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import kotlinx.coroutines.CoroutineScope

/**
 * 加载基础配置
 */
internal class LoadBaseConfigLambda(
    private val viewModel: GameRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 选中保存的游戏平台
        val userPreferencesManager = UserPreferencesManager.getInstance(viewModel.context)
        val savedPlatform = userPreferencesManager.getSelectedGamePlatform()

        // A saved platform no longer in platformList is ignored and replaced by the first entry.
        if (savedPlatform.isNotEmpty() && viewModel.platformList.contains(savedPlatform)) {
            val config = viewModel.gameConfig.copy(gamePlatform = savedPlatform)
            viewModel.gameConfig = config
            AppLogger.debug("🎮 [ContentViewModel] 自动选中上次选择的游戏平台: $savedPlatform")
        } else if (viewModel.platformList.isNotEmpty()) {
            val firstPlatform = viewModel.platformList.first()
            val config = viewModel.gameConfig.copy(gamePlatform = firstPlatform)
            viewModel.gameConfig = config
            viewModel.saveLastPlatform(firstPlatform)
            AppLogger.debug("🎮 [ContentViewModel] 自动选中第一个游戏平台: $firstPlatform")
        }

        // 刷新游戏状态
        viewModel.refreshGameState()

        // 应用推荐配置逻辑
        val userPrefs = UserPreferencesManager.getInstance(viewModel.context)
        val lastPlayMode = userPrefs.getSelectedPlayMode()
        val lastPlayerCount = userPrefs.getSelectedPlayerCount()
        val lastDeckCount = userPrefs.getSelectedDeckCount()

        // 根据首要配置参数收集规则：玩法、人数、牌副数
        val isFirstTimeWithRecommendedMode = lastPlayMode == PlayMode.LANDLORD &&
                lastPlayerCount == 3 &&
                lastDeckCount == 1

        // Any saved combination equal to LANDLORD, 3 players and 1 deck is treated as first use,
        // so a user who really chose that setup also gets recommended settings.
        if (isFirstTimeWithRecommendedMode) {
            // 首次使用推荐配置
            viewModel.applyRecommendedSettings()
            AppLogger.debug("🎮 [ContentViewModel] 应用推荐配置 - 首次启动")
        } else {
            // 读取上次保存的配置
            val lastPlayMode = userPrefs.getSelectedPlayMode()
            val lastSubMode = userPrefs.getSelectedSubMode()
            val lastCustomMode = userPrefs.getSelectedCustomMode()
            val lastPlayerCount = userPrefs.getSelectedPlayerCount()
            val lastDeckCount = userPrefs.getSelectedDeckCount()

            // 验证子模式是否有效
            val validSubMode = if (PlayModeManager.isValidSubMode(lastPlayMode, lastSubMode)) {
                lastSubMode
            } else {
                // An invalid sub-mode falls back to the mode's default, or to an empty string when
                // there is none.
                lastPlayMode.defaultSubMode ?: ""
            }

            // 验证自定义模式是否有效
            val validCustomMode = if (
                lastPlayMode == PlayMode.CUSTOM &&
                viewModel.customModes.contains(lastCustomMode)
            ) {
                // A custom mode is kept only for PlayMode.CUSTOM and only if it is still listed;
                // in every other case it is cleared.
                lastCustomMode
            } else {
                ""
            }

            // 更新所有配置
            val updatedConfig = viewModel.gameConfig.copy(
                playMode = lastPlayMode,
                subMode = validSubMode,
                customMode = validCustomMode,
                playerCount = lastPlayerCount,
                deckCount = lastDeckCount
            )
            viewModel.gameConfig = updatedConfig

            // The raw saved sub-mode and custom mode are logged, not the checked values stored in
            // the config.
            AppLogger.debug("🎮 [ContentViewModel] 恢复游戏配置 - 玩法: ${lastPlayMode.displayName}, 子模式: $lastSubMode, 自定义: $lastCustomMode, 人数: $lastPlayerCount, 牌副: $lastDeckCount")
        }

        // 刷新游戏状态
        viewModel.refreshGameState()

        // Set only after both refreshes, so preloading starts with the restored configuration.
        viewModel.modelPreloadEnabled = true

        AppLogger.info("🎮 [ContentViewModel] 基础配置加载完成")
    }
}
