/*
 * Process-wide singleton that mirrors one boolean preference into a StateFlow, defaulting to false
 * when it has never been written. Collectors get the current value at once and see each change.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Debug switch of the active-colour rules, kept in shared preferences: when on, the keyword rules
 * of the preprocess Lua are ignored (ActiveColorRuleEngine's debugIgnoreKeywordRules).
 */
class ActiveColorBootstrapDebugPreferences private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Seeded once from preferences; later reads go through the flow, not the preferences.
     */
    private val ignoreKeywordRulesState = MutableStateFlow(prefs.getBoolean(KEY_IGNORE_KEYWORD_RULES, false))
    val ignoreKeywordRules: StateFlow<Boolean> = ignoreKeywordRulesState.asStateFlow()

    fun setIgnoreKeywordRules(ignore: Boolean) {
        prefs.edit().putBoolean(KEY_IGNORE_KEYWORD_RULES, ignore).apply()
        // The flow updates right away, while `apply()` writes to disk in the background. Setting
        // the same value again emits nothing, because StateFlow skips equal values.
        ignoreKeywordRulesState.value = ignore
    }

    companion object {
        private const val PREFS_NAME = "active_color_bootstrap_debug"
        private const val KEY_IGNORE_KEYWORD_RULES = "ignore_keyword_rules"

        @Volatile
        private var instance: ActiveColorBootstrapDebugPreferences? = null

        fun getInstance(context: Context): ActiveColorBootstrapDebugPreferences =
            instance ?: synchronized(this) {
                // Double-checked creation: only the first caller's context is used, and only its
                // application context is kept.
                instance ?: ActiveColorBootstrapDebugPreferences(context).also { instance = it }
            }
    }
}
