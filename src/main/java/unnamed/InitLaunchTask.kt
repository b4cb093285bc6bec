/*
 * A suspend step, run in a caller's scope, that does three things in order: it loads the game
 * platforms, puts the stored custom modes into the view model's state, then runs the base-config
 * step.
 */
package unnamed

import com.velvitix.pokerrecorder.service.UserPreferencesManager
import kotlinx.coroutines.CoroutineScope

/**
 * 记牌首页初始化：先读取游戏平台列表和自定义玩法，再恢复/推荐基础配置。
 */
internal class InitLaunchTask(
    private val viewModel: GameRecordViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Awaited before the custom modes are read.
        LoadGamePlatformsCoroutine(viewModel).invoke()
        viewModel.customModesState.value = UserPreferencesManager.getInstance(viewModel.context).getCustomModes()
        // Runs last and receives the caller's scope, after customModesState already holds the
        // stored modes.
        LoadBaseConfigLambda(viewModel).invoke(scope)
    }
}
