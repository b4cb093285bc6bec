package com.velvitix.pokerrecorder.runtime.preprocess

import android.content.Context

/**
 * Remembers, per game, the hand-colour rules that a bootstrap scan confirmed on this device, with
 * the time each was activated. Kept in the app's private preferences.
 */
class LocalActivatedColorRuleStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun markActivated(gameContext: PreprocessGameContext, ruleId: String) {
        prefs.edit().putLong(key(gameContext, ruleId), currentTimeMs()).apply()
    }

    private fun keyPrefix(gameContext: PreprocessGameContext): String =
        "${gameContext.gameName}|${gameContext.gameMode}|${gameContext.playerCount}|${gameContext.deckCount}|"

    private fun key(gameContext: PreprocessGameContext, ruleId: String): String = keyPrefix(gameContext) + ruleId

    companion object {
        private const val PREFS_NAME = "local_activated_color_rules"

        @JvmStatic
        fun currentTimeMs(): Long = System.currentTimeMillis()
    }
}
