/*
 * Reads the saved game platforms from user preferences and publishes them to the view model's
 * platform list state.
 */
package unnamed

import com.velvitix.pokerrecorder.service.UserPreferencesManager

class LoadGamePlatformsCoroutine(private val viewModel: GameRecordViewModel) {
    suspend operator fun invoke() {
        val platforms = UserPreferencesManager.getInstance(viewModel.context).getGamePlatforms()
        viewModel.platformListState.value = platforms
    }
}
