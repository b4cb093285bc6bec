/*
 * Each group of values is read into, and written from, its state object as a whole. Missing keys
 * read as 0, false or "none", so a first run yields an empty state. Saves go through apply, so the
 * next read sees the new values at once while the disk write happens later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * AI 记牌教学浮层的本地状态：浮层展示次数/待展示标记，以及教学归因（曝光、随后动作、首次成功记牌是否已上报）。
 */
class TutorialPrefs(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("ai_record_tutorial", Context.MODE_PRIVATE)

    /**
     * The constructor order is shown count, armed, ready to show. Swapping the two booleans would
     * still compile.
     */
    fun getOverlayState(): TutorialOverlayPrefsState = TutorialOverlayPrefsState(
        preferences.getInt("shown_count", 0),
        preferences.getBoolean("armed", false),
        preferences.getBoolean("ready_to_show", false)
    )

    fun saveOverlayState(state: TutorialOverlayPrefsState) {
        preferences.edit()
            .putBoolean("armed", state.armed)
            .putInt("shown_count", state.shownCount)
            .putBoolean("ready_to_show", state.readyToShow)
            .apply()
    }

    /**
     * attr_shown_count fills shownCountAtExposure, the same key saveAttribution writes that field
     * to.
     */
    fun getAttribution(): AIRecordTutorialAttributionState = AIRecordTutorialAttributionState(
        preferences.getBoolean("attr_has_exposure", false),
        preferences.getLong("attr_exposure_at_ms", 0L),
        preferences.getString("attr_action", "none") ?: "none",
        preferences.getLong("attr_action_at_ms", 0L),
        preferences.getInt("attr_shown_count", 0),
        preferences.getBoolean("attr_first_success_tracked", false)
    )

    fun read(): AIRecordTutorialAttributionState = getAttribution()

    fun saveAttribution(state: AIRecordTutorialAttributionState) {
        preferences.edit()
            .putBoolean("attr_has_exposure", state.hasExposure)
            .putLong("attr_exposure_at_ms", state.exposureAtMs)
            .putString("attr_action", state.action)
            .putLong("attr_action_at_ms", state.actionAtMs)
            .putInt("attr_shown_count", state.shownCountAtExposure)
            .putBoolean("attr_first_success_tracked", state.firstSuccessfulRecordingTracked)
            .apply()
    }
}
