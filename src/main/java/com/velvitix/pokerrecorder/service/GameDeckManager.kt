/*
 * Stores deck overrides for each mode as one JSON map in SharedPreferences, from mode key to card
 * label value to count, shared through a process-wide singleton. Each read and write loads and
 * parses the whole map again, and each write replaces the whole JSON. getDeckConfig builds a base
 * deck for the mode, lays the first saved override found through DeckConfigModeResolver's lookup
 * keys over it, and then applies the eagle-card gate. Custom modes are stored under CUSTOM's
 * config-mode prefix followed by the mode name.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 游戏阵容配置管理类
 * 负责管理不同游戏模式的阵容配置
 */
class GameDeckManager private constructor(context: Context) {
    
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        "game_deck_config", Context.MODE_PRIVATE
    )
    private val gson = Gson()
    
    companion object {
        @Volatile
        private var INSTANCE: GameDeckManager? = null
        
        private const val KEY_CUSTOM_DECKS = "custom_decks"
        private const val PREFS_NAME = "game_deck_config"

        fun getInstance(context: Context): GameDeckManager {
            // Double-checked locking on the @Volatile field; the instance keeps the application
            // context, not the caller's context.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GameDeckManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    private val context: Context = context
    
    /**
     * Returns an empty mutable map when nothing is stored, so setDeckConfig can add to it and save
     * it without a separate branch.
     */
    private fun loadAllDeckConfigs(): MutableMap<String, Map<String, Int>> {
        val json = sharedPrefs.getString(KEY_CUSTOM_DECKS, null)
        return if (json != null) {
            val type = object : TypeToken<Map<String, Map<String, Int>>>() {}.type
            val parsed = gson.fromJson<Map<String, Map<String, Int>>>(json, type)
            parsed.toMutableMap()
        } else {
            mutableMapOf()
        }
    }
    
    /**
     * apply() writes asynchronously, and the full map overwrites the previous JSON.
     */
    private fun saveAllDeckConfigs(configs: Map<String, Map<String, Int>>) {
        val json = gson.toJson(configs)
        sharedPrefs.edit().putString(KEY_CUSTOM_DECKS, json).apply()
    }

    /**
     * An empty name becomes "默认", so "" and "默认" share one stored entry.
     */
    private fun customModeKey(customModeName: String): String {
        val safeName = customModeName.ifEmpty { "默认" }
        return "${PlayMode.CUSTOM.gameConfigMode}$safeName"
    }

    fun hasCustomDeckConfig(customModeName: String): Boolean {
        return hasDeckConfig(customModeKey(customModeName))
    }
    
    /**
     * True if any lookup key produced by the resolver has a saved entry, not only the exact key.
     */
    fun hasDeckConfig(modeKey: String): Boolean {
        return DeckConfigModeResolver.INSTANCE.resolvedLookupKeys(modeKey).any { candidateKey ->
            readSavedDeckConfig(candidateKey) != null
        }
    }
    
    /**
     * Entries whose key PokerCardLabel.fromValue cannot parse are dropped instead of causing a
     * failure.
     */
    private fun readSavedDeckConfig(modeKey: String): Map<PokerCardLabel, Int>? {
        val allConfigs = loadAllDeckConfigs()
        return allConfigs[modeKey]?.entries?.mapNotNull { (key, value) ->
            PokerCardLabel.fromValue(key)?.let { it to value }
        }?.toMap()
    }
    
    /**
     * The first lookup key, in the resolver's order, that has saved data wins and is merged onto
     * baseDeck; with no saved data, baseDeck is returned unchanged.
     */
    fun resolveDeckConfig(modeKey: String, baseDeck: Map<PokerCardLabel, Int>): Map<PokerCardLabel, Int> {
        val savedDeck = DeckConfigModeResolver.INSTANCE.resolvedLookupKeys(modeKey)
            .firstNotNullOfOrNull { candidateKey ->
                readSavedDeckConfig(candidateKey)
            }

        return savedDeck?.let { DeckConfigModeResolver.INSTANCE.merge(baseDeck, it) } ?: baseDeck
    }

    fun getCustomDeckConfig(customModeName: String, deckCount: Int): Map<PokerCardLabel, Int> {
        val key = customModeKey(customModeName)
        return getDeckConfig(key, deckCount)
    }

    fun getDeckConfig(
        modeKey: String,
        deckCount: Int,
        hasEagleCard: Boolean = false,
        hasDragonCard: Boolean = false,
        hasWhiteboardCard: Boolean = false,
        hasShishouCard: Boolean = false
    ): Map<PokerCardLabel, Int> {
        // The Shishou policy may change only the key used to look up saved data; the base deck is
        // still built from the original modeKey.
        val resolvedModeKey = ShishouCardPolicy.INSTANCE.deckModeKey(modeKey, hasShishouCard)
        val baseDeck = GameModeDeckResolver.baseDeckByMode(
            gameMode = modeKey,
            copies = deckCount,
            hasEagle = hasEagleCard,
            hasDragon = hasDragonCard,
            hasWhiteboard = hasWhiteboardCard,
            hasShishou = hasShishouCard
        )
        val configuredDeck = resolveDeckConfig(resolvedModeKey, baseDeck)
        // The gate runs after the merge, so saved overrides are filtered by the same card flags as
        // the base deck.
        return GameModeDeckResolver.applyEagleCardGate(
            deck = configuredDeck,
            hasEagle = hasEagleCard,
            hasDragon = hasDragonCard,
            hasWhiteboard = hasWhiteboardCard,
            hasShishou = hasShishouCard
        )
    }

    fun setCustomDeckConfig(customModeName: String, deckConfig: Map<PokerCardLabel, Int>) {
        val key = customModeKey(customModeName)
        setDeckConfig(key, deckConfig)
    }
    
    /**
     * Writes under the exact modeKey only, with labels stored as their value strings, replacing
     * any existing entry for that key.
     */
    fun setDeckConfig(modeKey: String, deckConfig: Map<PokerCardLabel, Int>) {
        val allConfigs = loadAllDeckConfigs()
        val stringMap = deckConfig.mapKeys { it.key.value }
        allConfigs[modeKey] = stringMap

        saveAllDeckConfigs(allConfigs)
    }

    fun removeDeckConfig(modeKey: String) {
        val allConfigs = loadAllDeckConfigs()
        var changed = false
        // Removes every resolved lookup key, so an override stored under any alias of modeKey is
        // cleared, and saves only if something was removed.
        val keysToRemove = DeckConfigModeResolver.INSTANCE.resolvedLookupKeys(modeKey)
        keysToRemove.forEach { resolvedKey ->
            if (allConfigs.remove(resolvedKey) != null) {
                changed = true
            }
        }

        if (changed) {
            saveAllDeckConfigs(allConfigs)
        }
    }

    /**
     * Special cards get 0, and every other label gets its per-deck count times deckCount; for 2
     * decks JOKER_BIG gives 2 and an ordinary rank gives 8.
     */
    fun getStandardDeckConfig(deckCount: Int): Map<PokerCardLabel, Int> {
        return PokerCardLabel.values().associateWith { label ->
            when (label) {
                PokerCardLabel.EAGLE, PokerCardLabel.DRAGON, PokerCardLabel.WHITEBOARD -> 0
                PokerCardLabel.SHISHOU_LAIZI -> 0
                else -> {
                    val maxPerDeck = getMaxCountPerDeck(label)
                    maxPerDeck * deckCount
                }
            }
        }
    }

    fun removeCustomDeckConfig(customModeName: String) {
        removeDeckConfig(customModeKey(customModeName))
    }

    /**
     * Saves the mode's base deck as an explicit override, passing only the mode key and deck count
     * to baseDeckByMode.
     */
    fun resetDeckConfigToModeBase(modeKey: String, deckCount: Int) {
        val baseDeck = GameModeDeckResolver.baseDeckByMode(modeKey, deckCount)
        setDeckConfig(modeKey, baseDeck)
    }

    fun resetCustomDeckToStandard(customModeName: String, deckCount: Int) {
        resetDeckConfigToModeBase(customModeKey(customModeName), deckCount)
    }
    
    /**
     * Count of each label in a single deck; labels not listed count 4.
     */
    private fun getMaxCountPerDeck(pokerLabel: PokerCardLabel): Int {
        return when (pokerLabel) {
            PokerCardLabel.EAGLE -> 6
            PokerCardLabel.JOKER_BIG -> 1
            PokerCardLabel.JOKER_SMALL -> 1
            PokerCardLabel.SHISHOU_LAIZI -> 4
            PokerCardLabel.DRAGON -> 6
            PokerCardLabel.WHITEBOARD -> 2
            else -> 4
        }
    }
}
