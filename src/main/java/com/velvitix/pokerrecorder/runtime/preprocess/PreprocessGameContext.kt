/*
 * Carries the game and strategy identity that PreprocessLuaExecutor passes to its Lua functions,
 * converted into a map by toLuaMap.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PreprocessGameContext(
    val gameName: String,
    val gameMode: String,
    val playerCount: Int,
    val deckCount: Int,
    val strategyId: String,
    val strategyVersion: String,
) {
    /**
     * The snake_case keys are the names the script receives, so renaming one changes what Lua
     * sees.
     */
    fun toLuaMap(): Map<String, Any?> = mapOf(
        "game_name" to gameName,
        "game_mode" to gameMode,
        "player_count" to playerCount,
        "deck_count" to deckCount,
        "strategy_id" to strategyId,
        "strategy_version" to strategyVersion,
    )
}
