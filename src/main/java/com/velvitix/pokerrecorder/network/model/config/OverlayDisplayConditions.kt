/*
 * Gson model of optional rules that decide whether an overlay shows for a given game name and game
 * play.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class OverlayDisplayConditions(
    @SerializedName("game_name_contains")
    val gameNameContains: List<String>? = null,
    @SerializedName("game_play_equals")
    val gamePlayEquals: List<String>? = null,
    @SerializedName("game_play_contains")
    val gamePlayContains: List<String>? = null
) {
    /**
     * A rule list that is null or empty is skipped, while a non-empty list needs a hit, so with
     * all lists empty the result is true.
     */
    fun matches(gameName: String?, gamePlay: String?): Boolean {
        // Case-sensitive substring test: with gameNameContains ["Hold"], a null gameName or "hold"
        // returns false.
        if (!gameNameContains.isNullOrEmpty() && (gameName == null || gameNameContains.none { gameName.contains(it, ignoreCase = false) })) return false
        // Unlike the contains lists, this one needs an exact, whole-string match on gamePlay.
        if (!gamePlayEquals.isNullOrEmpty() && (gamePlay == null || gamePlayEquals.none { it == gamePlay })) return false
        if (!gamePlayContains.isNullOrEmpty() && (gamePlay == null || gamePlayContains.none { gamePlay.contains(it, ignoreCase = false) })) return false
        return true
    }
}
