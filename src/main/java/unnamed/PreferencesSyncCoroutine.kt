package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.UserPreferencesManager

/**
 * Loads the user preferences singleton after startup and logs the saved game selection, so later
 * screens read preferences that are already loaded. A failure is only logged.
 */
class PreferencesSyncCoroutine(private val application: PokerRecorderApplication) {
    suspend operator fun invoke() {
        try {
            val preferences = UserPreferencesManager.getInstance(application)
            AppLogger.debug(
                "⚙️ 用户偏好已加载: platform=${preferences.selectedGamePlatform}, players=${preferences.selectedPlayerCount}, decks=${preferences.selectedDeckCount}",
            )
        } catch (e: Exception) {
            AppLogger.error(e, "⚙️ 用户偏好加载失败")
        }
    }
}
